/*
 * Kind is fixed by the constructor that runs and never changes. close() does nothing for either
 * target, so whoever owns the FileOutputStream must close it.
 */
package datastore;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Either a FileOutputStream or an okio Buffer sits behind one OutputStream, and every method
 * dispatches on kind.
 */
public final class WrappedOutputStream extends OutputStream {
    // 0 wraps a FileOutputStream, 1 wraps an okio Buffer
    public final int kind;
    public final Object target;

    public WrappedOutputStream(FileOutputStream outputStream) {
        this.kind = 0;
        this.target = outputStream;
    }

    @Override
    public final void close() {
    }

    @Override
    public final void flush() throws IOException {
        // Only the file stream is flushed; an okio Buffer holds its bytes in memory and has
        // nothing to flush.
        switch (this.kind) {
            case 0:
                ((FileOutputStream) this.target).flush();
                return;
            default:
                return;
        }
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 1:
                // A buffer-backed stream describes itself as its buffer followed by
                // ".outputStream()".
                return ((okio.Buffer) this.target) + ".outputStream()";
            default:
                return super.toString();
        }
    }

    @Override
    public final void write(byte[] bytes) throws IOException {
        switch (this.kind) {
            case 0:
                intrinsics.Intrinsics.checkNotNullParameter("b", bytes);
                ((FileOutputStream) this.target).write(bytes);
                return;
            default:
                // OutputStream.write(byte[]) forwards to write(bytes, 0, length), which writes
                // into the buffer below.
                super.write(bytes);
                return;
        }
    }

    @Override
    public final void write(byte[] bytes, int offset, int length) throws IOException {
        switch (this.kind) {
            case 0:
                intrinsics.Intrinsics.checkNotNullParameter("bytes", bytes);
                ((FileOutputStream) this.target).write(bytes, offset, length);
                return;
            default:
                intrinsics.Intrinsics.checkNotNullParameter("data", bytes);
                ((okio.Buffer) this.target).write(bytes, offset, length);
                return;
        }
    }

    @Override
    public final void write(int i) throws IOException {
        switch (this.kind) {
            case 0:
                ((FileOutputStream) this.target).write(i);
                return;
            default:
                ((okio.Buffer) this.target).writeByte(i);
                return;
        }
    }

    public WrappedOutputStream(okio.Buffer sink) {
        this.kind = 1;
        this.target = sink;
    }
}
