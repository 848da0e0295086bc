// Part of the Places compat stand-in (see Places): a DataBuffer over a list, the shape in which
// the Places responses hand their results over.
package com.google.android.libraries.places.compat;

import android.os.Bundle;

import com.google.android.gms.common.data.DataBuffer;

import java.util.Iterator;
import java.util.List;

abstract class ListBuffer<T> implements DataBuffer<T> {
    private final List<T> items;
    private boolean closed;

    ListBuffer(List<T> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T get(int position) {
        return items.get(position);
    }

    @Override
    public Bundle getMetadata() {
        return Bundle.EMPTY;
    }

    @Override
    public void close() {
        release();
    }

    @Override
    public boolean isClosed() {
        return closed;
    }

    @Override
    public Iterator<T> iterator() {
        return items.iterator();
    }

    @Override
    public Iterator<T> singleRefIterator() {
        return iterator();
    }

    @Override
    public void release() {
        // Only sets the flag, so the items stay readable afterwards, unlike the library's buffers,
        // which free their data on release.
        closed = true;
    }
}
