/*
 * Serializable base class with no members of its own, extended by QxGenericBean.
 */
package co.com.peldetia.qxgenericbean;

import java.io.Serializable;

public class QxBaseObject implements Serializable {
	
	private static final long serialVersionUID = 3256446889040622647L;

}
