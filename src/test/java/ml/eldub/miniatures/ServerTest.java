package ml.eldub.miniatures;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Comparator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import org.bukkit.Server;
import org.junit.jupiter.api.BeforeEach;

import standin.Console;

/**
 * Runs the stand-in server in the tests' working folder with the plug-in's compiled classes
 * loaded as a server loads a plug-in, and reads what it prints.
 */
abstract class ServerTest {
    /**
     * Relative to the tests' working folder.
     */
    static final File FOLDER = new File("plugins/CubeMiniatures");

    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private Console console;

    @BeforeEach
    void emptyPluginsFolder() throws IOException {
        if (FOLDER.exists()) {
            try (Stream<java.nio.file.Path> paths = Files.walk(FOLDER.toPath())) {
                // Deepest paths first, so each folder is empty by the time it is deleted.
                paths.sorted(Comparator.reverseOrder()).map(java.nio.file.Path::toFile).forEach(File::delete);
            }
        }
    }

    /** Starts a server of that Minecraft version; returns what the start printed. */
    String start(String version) {
        console = new Console(new Server(version, new PrintStream(out, true)));
        // The build must set plugin.classes to the folder of compiled plug-in classes.
        console.start(new File(System.getProperty("plugin.classes")));
        return output();
    }

    /** Writes a file into the plug-in's folder, as a server owner would. */
    static void write(String name, String text) throws IOException {
        FOLDER.mkdirs();
        // Creates the folder if needed and replaces the whole file.
        Files.write(new File(FOLDER, name).toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    static String read(String name) throws IOException {
        return new String(Files.readAllBytes(new File(FOLDER, name).toPath()), StandardCharsets.UTF_8);
    }

    /** Performs the console actions; returns what they printed. */
    String run(String... actions) {
        for (String action : actions) {
            console.perform(action);
        }
        return output();
    }

    /** The number of the first entity of that type and name in what a look printed. */
    static String entity(String look, String type, String name) {
        Matcher matcher = Pattern.compile("#(\\d+) " + type + " \"" + name + "\"").matcher(look);
        // Gives "none" when no such entity was printed.
        return matcher.find() ? matcher.group(1) : "none";
    }

    static int count(String text, String part) {
        // Limit -1 keeps trailing empty strings, so a match at the very end counts: count("aXbX",
        // "X") is 2.
        return text.split(Pattern.quote(part), -1).length - 1;
    }

    private String output() {
        String text = new String(out.toByteArray(), StandardCharsets.UTF_8);
        // Cleared after each read, so every call returns only what is new.
        out.reset();
        return text;
    }
}
