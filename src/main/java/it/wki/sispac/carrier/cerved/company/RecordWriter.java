/*
 * Writes a sectioned text file: bracketed section headers, name=value lines and blank lines. The
 * constructor opens the path through FileOutputStream, replacing any existing content. Writes go
 * through a PrintStream, which reports no I/O errors by exception, and close flushes before
 * releasing the file.
 */
package it.wki.sispac.carrier.cerved.company;

import java.io.Closeable;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.PrintStream;

public final class RecordWriter implements Closeable {
    private PrintStream out;

    /**
     * Throws FileNotFoundException if the path cannot be opened for writing.
     */
    public RecordWriter(final String path) throws FileNotFoundException {
        this.out = null;
        final FileOutputStream fos = new FileOutputStream(path);
        this.out = new PrintStream(fos);
    }

    public final void writeSection(final String sectionName) {
        this.out.println("[" + sectionName + "]");
    }

    public final void flush() {
        this.out.flush();
    }

    public final void writeField(final String fieldName, final String value) {
        this.out.println(fieldName + "=" + value);
    }

    @Override
    public final void close() {
        this.out.flush();
        this.out.close();
    }

    public final void writeNewLine() {
        this.out.println();
    }
}
