package kr.co.sysavan.testing;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

/** What the stand-in native library was called with (stubs/cocos2dcpp.c calls record). */
public final class NativeCalls {
    public static final List<String> calls = new ArrayList<>();

    public static void record(String call) {
        calls.add(call);
    }

    /** Loads the library as the host does. A JVM binds a native library file to one class loader: each test process loads its own copy. */
    public static void loadLibrary() throws IOException {
        Path copy = Files.createTempFile("cocos2dcpp", ".so");
        Files.copy(Paths.get(System.getProperty("java.library.path"), System.mapLibraryName("cocos2dcpp")), copy, StandardCopyOption.REPLACE_EXISTING);
        copy.toFile().deleteOnExit();
        System.load(copy.toString());
    }
}
