// Stand-in for the IntelliJ Platform's Compressor: only its Zip writer, with the members this project calls.
package com.intellij.util.io;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public abstract class Compressor implements Closeable {
  public abstract void addFile(String entryName, InputStream content) throws IOException;

  /** Adds the files under dir, named prefix/relative path. */
  public void addDirectory(String prefix, File dir) throws IOException {
    Path root = dir.toPath();
    if (!Files.isDirectory(root)) return;
    try (Stream<Path> files = Files.walk(root)) {
      for (Path file : (Iterable<Path>)files.filter(Files::isRegularFile)::iterator) {
        try (InputStream in = Files.newInputStream(file)) {
          addFile(prefix + "/" + root.relativize(file).toString().replace(File.separatorChar, '/'), in);
        }
      }
    }
  }

  public static final class Zip extends Compressor {
    private final ZipOutputStream out;

    public Zip(File file) throws IOException { out = new ZipOutputStream(Files.newOutputStream(file.toPath())); }

    @Override
    public void addFile(String entryName, InputStream content) throws IOException {
      out.putNextEntry(new ZipEntry(entryName));
      content.transferTo(out);
      out.closeEntry();
    }

    @Override
    public void close() throws IOException { out.close(); }
  }
}
