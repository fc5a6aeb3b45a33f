/*
 * Keeps named values of any type in one HashMap and reads them back as typed values. Setters and
 * copy methods write into the fields map, sometimes taking values from another bean. Typed getters
 * cast a value whose runtime type already matches. Otherwise they either parse its string form or
 * return a default.
 */
package co.com.peldetia.qxgenericbean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class QxGenericBean extends QxBaseObject {
	
	private static final long serialVersionUID = 1L;

	/**
	 * Exposed publicly and by getFields, so callers can change the map directly; setFields stores
	 * the caller's map itself rather than a copy.
	 */
	public Map<String, Object> fields = new HashMap<String, Object>();

	public Map<String, Object> getFields() {
		return fields;
	}

	public void setFields(Map<String, Object> campos) {
		this.fields = campos;
	}

	public Object setValue(String campo, Object value) {
		// Returns the value previously under the key, or null if there was none.
		return fields.put(campo, value);
	}
	
	public void setValueUpper(String campo) {
		if (getProperty(campo) != null) {
			// A non-null value must be a String, or the cast throws ClassCastException.
			fields.put(campo, (((String)getProperty(campo)).toUpperCase()));
		}
	}
	
	public Object getProperty(String campo) {
		return fields.get(campo);
	}
	
	public void remove(String clave) {
		fields.remove(clave);
	}
	
	public void setAllValues(QxGenericBean genericBean) {
		if (genericBean != null) {
			fields.putAll(genericBean.getFields());
		}
	}
	
	public boolean hasInfoProperty(String clave) {
		// False for a missing key, a null value or the empty string; a string of spaces still
		// counts as information.
		return fields.containsKey(clave) && fields.get(clave) != null && !"".equals(fields.get(clave));
	}
	
	public void copyProperty(String clave, QxGenericBean genericBean, String claveACopiar) {
		if (genericBean != null) {
			fields.put(clave, genericBean.getProperty(claveACopiar));
		}
	}

	public void copyProperty(String clave, String claveACopiar) {
		fields.put(clave, getProperty(claveACopiar));
	}

	public void copyProperty(String clave, QxGenericBean genericBean) {
		if (genericBean != null) {
			fields.put(clave, genericBean.getProperty(clave));
		}
	}
	
	public void removeAllValues(){
		List<String> keys = new ArrayList<String>(fields.keySet()); 
		Iterator<String> iterKeys = keys.iterator();  
		while (iterKeys.hasNext()) {  
			// Keys are copied into a list first, so removing from the map while iterating does not
			// fail.
			fields.remove(iterKeys.next());
		}
	}
	
	public int getInt(String campo){
		Object value = fields.get(campo);
		if (value instanceof Integer) {
			return (Integer) value;
		} else {
			try {
				// Other types go through their string form: a Long 5 becomes "5" and parses to 5,
				// while "4.5" or a missing key ("null") fails to parse and yields 0.
				return Integer.parseInt(value + "");
			} catch (NumberFormatException e) {
				return 0;
			}
		}
	}
	
	public Integer getInteger(String campo){
		Object value = fields.get(campo);
		if (value instanceof Integer) {
			return (Integer) value;
		} else {
			try {
				// Same conversion as getInt, but a failed parse gives null, so callers can tell it
				// apart from a stored zero.
				return Integer.valueOf(value + "");
			} catch (NumberFormatException e) {
				return null;
			}
		}
	}
	
	public double getDouble(String campo){
		Object value = fields.get(campo);
		if (value instanceof Double) {
			return (Double) value;
		} else {
			try {
				// An Integer 3 parses from "3" to 3.0; a missing key gives 0.
				return Double.parseDouble(value + "");
			} catch (NumberFormatException e) {
				return 0;
			}
		}
	}
	
	public long getLong(String campo){
		Object value = fields.get(campo);
		if (value instanceof Long) {
			return (Long) value;
		} else {
			try {
				return Long.parseLong(value + "");
			} catch (NumberFormatException e) {
				return 0;
			}
		}
	}
	
	public String getString(String campo){
		Object value = fields.get(campo);
		// No conversion here: a stored number yields null, not its text.
		if (value instanceof String) {
			return (String) value;
		} else {
			return null;
		}
	}
	
	public Date getDate(String campo){
		Object value = fields.get(campo);
		if (value instanceof Date) {
			return (Date) value;
		} else {
			return null;
		}
	}
	
	public BigDecimal bigDecimal(String campo){
		Object value = fields.get(campo);
		if (value instanceof BigDecimal) {
			return (BigDecimal) value;
		} else {
			return null;
		}
	}
	
	public boolean getBoolean(String campo){
		Object value = fields.get(campo);
		if (value instanceof Boolean) {
			return (Boolean) value;
		} else {
			try {
				// Only "true", in any letter case, gives true; for a missing key toString throws
				// NullPointerException, which the catch turns into false.
				return Boolean.parseBoolean(value.toString());
			} catch (Exception e) {
				return false;
			}
		}
	}
	
	public QxGenericBean getQxBean(String campo){
		Object value = fields.get(campo);
		if (value instanceof QxGenericBean) {
			return (QxGenericBean) value;
		} else {
			return null;
		}
	}
	
	public List<QxGenericBean> getListQxBean(String campo){
		Object value = fields.get(campo);
		if (value instanceof List) {
			// Unchecked cast: the list's elements are not checked to be QxGenericBean.
			return (List<QxGenericBean>) value;
		} else {
			// This empty list is not stored, so adding to it leaves the bean unchanged.
			return new ArrayList<QxGenericBean>();
		}
	}
}
