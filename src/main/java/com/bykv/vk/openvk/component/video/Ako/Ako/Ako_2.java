/*
 * A MediaDataSource that serves a media source's bytes from the local file at its path. open()
 * creates one RandomAccessFile on first use, readAt and getSize share it, and close releases it,
 * so the next read opens the file again.
 */
package com.bykv.vk.openvk.component.video.Ako.Ako;

import android.content.Context;
import android.media.MediaDataSource;

import com.bykv.vk.openvk.component.video.api.wt.wt;

import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * A MediaDataSource that reads a media source's file. The file is opened at the first read.
 */
public class Ako_2 extends MediaDataSource {
    private final String path;
    private RandomAccessFile file;

    private Ako_2(String path) {
        this.path = path;
    }

    public static Ako_2 Ako(Context context, wt source) {
        return new Ako_2(source.getPath());
    }

    /**
     * The methods are synchronized because readAt's seek and read move the one shared file
     * pointer.
     */
    @Override
    public synchronized int readAt(long position, byte[] buffer, int offset, int size) throws IOException {
        RandomAccessFile in = open();
        // A position at or past the end gives -1, the end-of-data value; for a 1000-byte file,
        // position 1000 returns -1.
        if (position >= in.length()) {
            return -1;
        }
        in.seek(position);
        return in.read(buffer, offset, size);
    }

    @Override
    public synchronized long getSize() throws IOException {
        return open().length();
    }

    @Override
    public synchronized void close() throws IOException {
        if (file != null) {
            file.close();
            file = null;
        }
    }

    private RandomAccessFile open() throws IOException {
        if (file == null) {
            file = new RandomAccessFile(path, "r");
        }
        return file;
    }
}
