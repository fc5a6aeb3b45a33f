/*
 * Stores a customer's values in a generic bean, some as text, uppercases the name, copies two
 * values into a second bean and prints everything back through typed getters.
 */
import co.com.peldetia.qxgenericbean.QxGenericBean;

/**
 * Fills a bean with a few values, some as text, and reads them back typed.
 */
public class Example {

	public static void main(String[] args) {
		QxGenericBean cliente = new QxGenericBean();
		cliente.setValue("nombre", "ana");
		cliente.setValue("edad", "42");
		cliente.setValue("activo", "TRUE");
		cliente.setValue("saldo", 1500.5);
		// An empty string counts as no information, so the check below prints false.
		cliente.setValue("telefono", "");
		cliente.setValueUpper("nombre");

		QxGenericBean copia = new QxGenericBean();
		copia.copyProperty("nombre", cliente);
		// Copies "edad" from cliente into copia under the same name.
		copia.copyProperty("edad", cliente, "edad");

		System.out.println("nombre: " + cliente.getString("nombre"));
		System.out.println("edad + 1: " + (cliente.getInt("edad") + 1));
		System.out.println("activo: " + cliente.getBoolean("activo"));
		System.out.println("saldo: " + cliente.getDouble("saldo"));
		System.out.println("tiene telefono: " + cliente.hasInfoProperty("telefono"));
		System.out.println("copia: " + copia.getString("nombre") + ", " + copia.getLong("edad"));
	}
}
