// Stand-in for the Bukkit API, written from the plug-in's calls: config.yml read and written with SnakeYAML.
// Dotted paths such as lines.1 are nested keys; defaults answer where the file has no value.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration
{
    private final Map<Object, Object> values;
    private final Map<String, Object> defaults = new LinkedHashMap<>();
    private final Options options = new Options();

    public class Options
    {
        private boolean copyDefaults;

        public Options copyDefaults(boolean value)
        {
            copyDefaults = value;
            return this;
        }
    }

    public FileConfiguration(File file)
    {
        Map<Object, Object> loaded = null;
        if (file.isFile())
        {
            try (Reader in = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8))
            {
                loaded = new Yaml().load(in);
            }
            catch (IOException e)
            {
                throw new UncheckedIOException(e);
            }
        }
        values = loaded != null ? loaded : new LinkedHashMap<>();
    }

    public Options options()
    {
        return options;
    }

    public void addDefault(String path, Object value)
    {
        defaults.put(path, value);
    }

    public String getString(String path)
    {
        Object value = get(path);
        return value != null ? value.toString() : null;
    }

    public boolean getBoolean(String path)
    {
        // A value that is present but not a boolean gives false here, whereas Bukkit falls back to
        // a boolean default in that case.
        return Boolean.TRUE.equals(get(path));
    }

    /** Writes the file, with the defaults it lacks copied in when copyDefaults is on. */
    public void save(File file)
    {
        if (options.copyDefaults)
        {
            defaults.forEach((path, value) -> { if (find(path) == null) set(path, value); });
        }
        DumperOptions style = new DumperOptions();
        style.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        try
        {
            Files.createDirectories(file.getParentFile().toPath());
            Files.write(file.toPath(), new Yaml(style).dump(values).getBytes(StandardCharsets.UTF_8));
        }
        catch (IOException e)
        {
            // Failures surface as UncheckedIOException in this stub, whereas Bukkit's save(File)
            // declares and throws IOException.
            throw new UncheckedIOException(e);
        }
    }

    private Object get(String path)
    {
        Object value = find(path);
        return value != null ? value : defaults.get(path);
    }

    private Object find(String path)
    {
        Object node = values;
        for (String key : path.split("\\."))
        {
            node = child(node, key);
        }
        return node;
    }

    @SuppressWarnings("unchecked")
    private void set(String path, Object value)
    {
        Map<Object, Object> node = values;
        String[] keys = path.split("\\.");
        for (int i = 0; i < keys.length - 1; i++)
        {
            Object next = child(node, keys[i]);
            if (!(next instanceof Map))
            {
                next = new LinkedHashMap<>();
                node.put(keys[i], next);
            }
            node = (Map<Object, Object>) next;
        }
        node.put(keys[keys.length - 1], value);
    }

    // A key written as 1 in the file is read as a number, so keys are matched by their text.
    private static Object child(Object node, String key)
    {
        if (node instanceof Map)
        {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) node).entrySet())
            {
                if (String.valueOf(entry.getKey()).equals(key))
                {
                    return entry.getValue();
                }
            }
        }
        return null;
    }
}
