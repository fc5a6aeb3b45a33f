/*
 * JUnit 4 tests that fix how QxGenericBean behaves as a bag of named values: setting, removing and
 * replacing them, copying between beans, typed reads, Java serialization, and the defaults the
 * typed getters give for missing or unconvertible values. Each test builds its own beans, so the
 * tests share no state and need no order.
 */
package co.com.peldetia.qxgenericbean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;

public class QxGenericBeanTest {

	@Test
	public void keepsNamedValues() {
		QxGenericBean bean = new QxGenericBean();
		// setValue returns the value it replaced: null on the first set, then "ana" when "luis"
		// overwrites it.
		assertNull(bean.setValue("nombre", "ana"));
		assertEquals("ana", bean.setValue("nombre", "luis"));
		bean.setValueUpper("nombre");
		assertEquals("LUIS", bean.getProperty("nombre"));
		assertTrue(bean.hasInfoProperty("nombre"));
		bean.setValue("ciudad", "cali");
		bean.remove("ciudad");
		assertFalse(bean.getFields().containsKey("ciudad"));
		// A null key is accepted without error, and removeAllValues then leaves the map empty
		// anyway.
		bean.setValue(null, "sin clave");
		bean.removeAllValues();
		assertTrue(bean.getFields().isEmpty());
		// Once the map is replaced, later setValue calls are visible through getFields.
		bean.setFields(new HashMap<String, Object>());
		bean.setValue("edad", 3);
		assertEquals(3, bean.getFields().get("edad"));
	}

	@Test
	public void copiesValuesIntoABean() {
		QxGenericBean origen = new QxGenericBean();
		origen.setValue("a", 1);
		origen.setValue("b", 2);
		QxGenericBean destino = new QxGenericBean();
		destino.setAllValues(origen);
		// The two-argument copyProperty copies within the same bean, so "c" takes the 1 currently
		// under "a".
		destino.copyProperty("c", "a");
		destino.copyProperty("d", origen, "b");
		origen.setValue("a", 9);
		// Copying "a" from origen under the same name brings in the 9 set just before, while "c"
		// keeps the 1 copied earlier.
		destino.copyProperty("a", origen);
		assertEquals(9, destino.getProperty("a"));
		assertEquals(2, destino.getProperty("b"));
		assertEquals(1, destino.getProperty("c"));
		assertEquals(2, destino.getProperty("d"));
	}

	@Test
	public void readsValuesOfTheirOwnType() {
		QxGenericBean bean = new QxGenericBean();
		Date fecha = new Date();
		QxGenericBean hijo = new QxGenericBean();
		List<QxGenericBean> hijos = new ArrayList<QxGenericBean>();
		bean.setValue("int", 4);
		bean.setValue("double", 2.5);
		bean.setValue("long", 8L);
		bean.setValue("boolean", true);
		bean.setValue("string", "x");
		bean.setValue("date", fecha);
		bean.setValue("decimal", new BigDecimal("1.10"));
		bean.setValue("bean", hijo);
		bean.setValue("list", hijos);
		// Values of a matching type come back as stored; assertSame checks identity for the date,
		// child bean and list.
		assertEquals(4, bean.getInt("int"));
		assertEquals(Integer.valueOf(4), bean.getInteger("int"));
		assertEquals(2.5, bean.getDouble("double"), 0);
		assertEquals(8L, bean.getLong("long"));
		assertTrue(bean.getBoolean("boolean"));
		assertEquals("x", bean.getString("string"));
		assertSame(fecha, bean.getDate("date"));
		// BigDecimal.equals also compares scale, so "1.10" must come back with two decimals, not
		// as 1.1.
		assertEquals(new BigDecimal("1.10"), bean.bigDecimal("decimal"));
		assertSame(hijo, bean.getQxBean("bean"));
		assertSame(hijos, bean.getListQxBean("list"));
	}

	@Test
	public void serializesWithItsValues() throws Exception {
		QxGenericBean bean = new QxGenericBean();
		bean.setValue("nombre", "ana");
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		ObjectOutputStream out = new ObjectOutputStream(bytes);
		// The restored copy must still hold "ana", so the bean and its stored String survive
		// serialization.
		out.writeObject(bean);
		out.close();
		ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()));
		assertEquals("ana", ((QxGenericBean) in.readObject()).getString("nombre"));
	}

	@Test
	public void typedGettersConvertThroughText() {
		QxGenericBean bean = new QxGenericBean();
		bean.setValue("texto", "7");
		bean.setValue("long", 5L);
		bean.setValue("int", 3);
		bean.setValue("verdad", "TRUE");
		// Text "7" is parsed for int and long, a Long 5 becomes Integer 5, an Integer 3 reads as
		// 3.0, and uppercase "TRUE" reads as true.
		assertEquals(7, bean.getInt("texto"));
		assertEquals(Integer.valueOf(5), bean.getInteger("long"));
		assertEquals(3.0, bean.getDouble("int"), 0);
		assertEquals(7L, bean.getLong("texto"));
		assertTrue(bean.getBoolean("verdad"));
	}

	@Test
	public void typedGettersGiveDefaultsForMissingOrOtherValues() {
		QxGenericBean bean = new QxGenericBean();
		bean.setValue("malo", "x");
		// "malo" holds text that is not a number and "falta" was never set. Both give 0, false or
		// null, and an empty list rather than null for getListQxBean.
		for (String campo : new String[] { "malo", "falta" }) {
			assertEquals(0, bean.getInt(campo));
			assertNull(bean.getInteger(campo));
			assertEquals(0, bean.getDouble(campo), 0);
			assertEquals(0, bean.getLong(campo));
			assertFalse(bean.getBoolean(campo));
			assertNull(bean.getDate(campo));
			assertNull(bean.bigDecimal(campo));
			assertNull(bean.getQxBean(campo));
			assertTrue(bean.getListQxBean(campo).isEmpty());
		}
		bean.setValue("numero", 1);
		// getString does not convert, so an Integer value yields null.
		assertNull(bean.getString("numero"));
	}

	@Test
	public void hasInfoPropertyIsFalseForNullAndEmpty() {
		QxGenericBean bean = new QxGenericBean();
		bean.setValue("nulo", null);
		bean.setValue("vacio", "");
		// A null value and an empty string are both reported as having no information.
		assertFalse(bean.hasInfoProperty("nulo"));
		assertFalse(bean.hasInfoProperty("vacio"));
	}

	@Test(expected = ClassCastException.class)
	public void setValueUpperFailsOnANonString() {
		QxGenericBean bean = new QxGenericBean();
		bean.setValue("edad", 3);
		// setValueUpper only works on a String value; an Integer throws ClassCastException.
		bean.setValueUpper("edad");
	}

	@Test
	public void copyingFromANullBeanDoesNothing() {
		QxGenericBean bean = new QxGenericBean();
		bean.setAllValues(null);
		bean.copyProperty("a", null, "b");
		// The cast selects the overload that takes a source bean; a null source leaves the bean
		// empty.
		bean.copyProperty("a", (QxGenericBean) null);
		assertTrue(bean.getFields().isEmpty());
	}
}
