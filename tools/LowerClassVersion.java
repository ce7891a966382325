import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.stream.Stream;

/**
 * Build step: the Bugly AAR ships Java 7 (version 51) class files without stack map frames, which the JVM's
 * verifier rejects. Marking them version 50 lets the JVM verify them by type inference instead, as it does for
 * Java 6 classes. Usage: java tools/LowerClassVersion.java DIR
 */
public class LowerClassVersion {
    public static void main(String[] args) throws IOException {
        try (Stream<Path> files = Files.walk(Paths.get(args[0]))) {
            for (Path path : (Iterable<Path>) files.filter(p -> p.toString().endsWith(".class"))::iterator) {
                try (RandomAccessFile file = new RandomAccessFile(path.toFile(), "rw")) {
                    file.seek(6);
                    if (file.readUnsignedShort() == 51) {
                        file.seek(6);
                        file.writeShort(50);
                    }
                }
            }
        }
    }
}
