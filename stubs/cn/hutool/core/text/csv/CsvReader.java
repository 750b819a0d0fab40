/*
 * Stands in for hutool's CsvReader (hutool-all stays off the class path): a reader of CSV text and
 * the shrunk build's static d, the close action of its row stream, which closes the reader.
 */
package cn.hutool.core.text.csv;

import java.io.Closeable;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;

public class CsvReader implements Closeable {
    private final Reader reader;

    public CsvReader(Reader reader) {
        this.reader = reader;
    }

    public static void d(CsvReader csvReader) {
        try {
            csvReader.close();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public void close() throws IOException {
        reader.close();
    }
}
