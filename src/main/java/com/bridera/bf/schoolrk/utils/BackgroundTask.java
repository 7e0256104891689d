/*
 * Callers subclass it and pass an instance to compressImage; execute then runs on the thread that
 * called compressImage.
 */
package com.bridera.bf.schoolrk.utils;

/**
 * Work to run once FileUtils.compressImage has written the compressed copy.
 */
public abstract class BackgroundTask {

    public abstract void execute();
}
