// Stand-in for Bukkit's FileConfiguration: flat keys such as world.Spawn kept in a YAML file
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Stream;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration{

	private final File file;
	private final Map<String, Object> defaults = new LinkedHashMap<>();
	/**
	 * Keys are whole dotted paths, so world.Spawn is one flat YAML key here; Bukkit nests it under
	 * a world section, and nested YAML read from disk is not found by such a path in this stub.
	 */
	private final Map<String, Object> values = new LinkedHashMap<>();
	private boolean copyDefaults;

	public FileConfiguration(File file){
		this.file = file;
		load();
	}

	public FileConfiguration options(){ return this; }
	public void copyDefaults(boolean copy){ copyDefaults = copy; }
	public void addDefault(String path, Object value){ defaults.put(path, value); }
	public void set(String path, Object value){ values.put(path, value); }

	//a value set wins over a default
	private Object get(String path){ return values.containsKey(path) ? values.get(path) : defaults.get(path); }

	public String getString(String path){ return get(path) == null ? null : get(path).toString(); }
	public int getInt(String path){ return get(path) instanceof Number ? ((Number) get(path)).intValue() : 0; }
	public boolean getBoolean(String path){ return getBoolean(path, false); }
	public boolean getBoolean(String path, boolean def){ return get(path) instanceof Boolean ? (Boolean) get(path) : def; }

	public boolean contains(String path){
		return Stream.concat(values.keySet().stream(), defaults.keySet().stream()).anyMatch(k -> k.equals(path) || k.startsWith(path + "."));
	}

	//reads the file back in place of the values held
	public void load(){
		values.clear();
		if(!file.exists()) return;
		try(Reader r = Files.newBufferedReader(file.toPath())){
			Map<String, Object> read = new Yaml().load(r);
			if(read != null) values.putAll(read);
		}catch(IOException e){
			throw new UncheckedIOException(e);
		}
	}

	//writes the values, and the defaults too while copyDefaults is on
	public void save(){
		Map<String, Object> all = new LinkedHashMap<>();
		if(copyDefaults) all.putAll(defaults);
		all.putAll(values);
		file.getParentFile().mkdirs();
		try(Writer w = Files.newBufferedWriter(file.toPath())){
			new Yaml().dump(all, w);
		}catch(IOException e){
			throw new UncheckedIOException(e);
		}
	}
}
