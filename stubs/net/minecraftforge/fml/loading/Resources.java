// Stand-in loader part: the data files on the class path (what a datapack reload reads).
package net.minecraftforge.fml.loading;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;

public final class Resources {
    private Resources() { }

    /**
     * Every data/&lt;ns&gt;/&lt;folder&gt;/**.json on the class path, keyed by its path
     * ("data/&lt;ns&gt;/&lt;folder&gt;/&lt;path&gt;.json"), in path order. A file found twice is read once.
     */
    public static Map<String, JsonElement> data(String folder) {
        Map<String, JsonElement> out = new TreeMap<>();
        for (String path : list("data")) {
            String[] parts = path.split("/", 3);
            if (parts.length == 3 && parts[2].startsWith(folder + "/") && path.endsWith(".json")) out.computeIfAbsent(path, Resources::read);
        }
        return out;
    }

    public static JsonElement read(String path) {
        try (InputStream in = Resources.class.getClassLoader().getResourceAsStream(path)) {
            if (in == null) throw new FileNotFoundException(path);
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        } catch (IOException | RuntimeException e) {
            throw new IllegalStateException("Cannot read " + path, e);
        }
    }

    /** The paths of all files under a top folder, over every class path root (directories and jars). */
    static List<String> list(String top) {
        List<String> out = new ArrayList<>();
        try {
            for (URL url : Collections.list(Resources.class.getClassLoader().getResources(top))) {
                if (url.getProtocol().equals("file")) {
                    Path dir = Paths.get(url.toURI());
                    Path root = dir.getParent();
                    try (Stream<Path> s = Files.walk(dir)) {
                        s.filter(Files::isRegularFile).forEach(p -> out.add(root.relativize(p).toString().replace(File.separatorChar, '/')));
                    }
                } else if (url.getProtocol().equals("jar")) {
                    JarURLConnection c = (JarURLConnection) url.openConnection();
                    c.getJarFile().stream().map(java.util.zip.ZipEntry::getName).filter(n -> n.startsWith(top + "/") && !n.endsWith("/")).forEach(out::add);
                }
            }
        } catch (IOException | URISyntaxException e) {
            throw new IllegalStateException("Cannot list " + top, e);
        }
        return out;
    }
}
