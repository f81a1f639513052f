package com.privevel.common.jcs;

import com.privevel.avp.template.dto.AvpTplaDto;
import com.ibatis.sqlmap.client.SqlMapClient;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Dictionary cache. A dictionary is a code -> label map, read from the database:
 * the regions named in sqlCaches run their own iBatis statement (columns "key" and "value")
 * each time they are read, as they mirror tables the application writes; every other region
 * is a code dictionary of the table t00_code (statement getT00_codeMap), cached until
 * syncCache names it. The template cache keeps one AvpTplaDto per template and hands each
 * caller its own copy.
 */
public class CatchManager {

	private SqlMapClient sqlMap;

	private String dbType;

	private Map<String, String> sqlCaches = new HashMap<String, String>();

	private final Map<String, LinkedHashMap> codeCache = new ConcurrentHashMap<String, LinkedHashMap>();

	private final Map<String, byte[]> avpCache = new ConcurrentHashMap<String, byte[]>();

	public void setSqlMap(SqlMapClient sqlMap) {
		this.sqlMap = sqlMap;
	}

	public void setDbType(String dbType) {
		this.dbType = dbType;
	}

	public void setSqlCaches(Map<String, String> sqlCaches) {
		this.sqlCaches = sqlCaches;
	}

	public String getDbType() {
		return dbType;
	}

	/**
	 * The dictionary of the given name, code -> label in display order; an empty map when the
	 * name is unknown. The returned map is the caller's own.
	 */
	public LinkedHashMap getMapFromCache(String name) {
		return new LinkedHashMap(dictionary(name));
	}

	/** label of one code of a dictionary, or null */
	public Object getValueFromCatch(String name, String key) {
		if (name == null || key == null) {
			return null;
		}
		return dictionary(name).get(key);
	}

	/** labels of a comma-separated list of codes, joined by commas; unknown codes are kept as they are */
	public String getValuesFromCatchAvp(String name, String keys) {
		if (keys == null || keys.length() == 0) {
			return "";
		}
		LinkedHashMap map = dictionary(name);
		String[] keyArr = keys.split(",");
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < keyArr.length; i++) {
			if (i > 0) {
				sb.append(",");
			}
			Object label = map.get(keyArr[i].trim());
			sb.append(label == null ? keyArr[i].trim() : label);
		}
		return sb.toString();
	}

	/** reads the region again at its next use */
	public void syncCache(String name) {
		codeCache.remove(name);
	}

	public Object getObjectFromAVPCache(String tplakey) {
		byte[] data = avpCache.get(tplakey);
		return data == null ? null : copyOf(data);
	}

	public void loadAVPCache(String tplakey, AvpTplaDto dto) {
		avpCache.put(tplakey, toBytes(dto));
	}

	/** the dictionary itself, not a copy: only read it */
	private LinkedHashMap dictionary(String name) {
		String statement = sqlCaches.get(name);
		if (statement != null) {
			return readMap(statement, null);
		}
		LinkedHashMap map = codeCache.get(name);
		if (map == null) {
			map = readMap("getT00_codeMap", name);
			codeCache.put(name, map);
		}
		return map;
	}

	private LinkedHashMap readMap(String statement, String param) {
		LinkedHashMap map = new LinkedHashMap();
		try {
			List rows = sqlMap.queryForList(statement, param);
			for (Iterator iter = rows.iterator(); iter.hasNext();) {
				Map row = (Map) iter.next();
				Object key = row.get("key");
				Object value = row.get("value");
				map.put(key == null ? null : String.valueOf(key), value == null ? null : String.valueOf(value));
			}
		} catch (SQLException e) {
			throw new IllegalStateException("dictionary " + (param == null ? statement : param) + ": " + e.getMessage(), e);
		}
		return map;
	}

	private static byte[] toBytes(Serializable obj) {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			ObjectOutputStream oos = new ObjectOutputStream(bos);
			oos.writeObject(obj);
			oos.close();
			return bos.toByteArray();
		} catch (Exception e) {
			throw new IllegalStateException("template cache: " + e.getMessage(), e);
		}
	}

	private static Object copyOf(byte[] data) {
		try {
			return new ObjectInputStream(new ByteArrayInputStream(data)).readObject();
		} catch (Exception e) {
			throw new IllegalStateException("template cache: " + e.getMessage(), e);
		}
	}
}
