/*
 * Binds one handler call to the active menu and the shared exchange. action fills an Actionable's
 * annotated fields from the exchange and then submits it, while waitUntil submits without filling.
 * Filling uses reflection: MapField fields take one value, and MapActionList fields receive a list
 * of new objects, each filled from one row of a list in the exchange.
 */
package com.meltadex.automate.workflow;

import com.meltadex.automate.Actionable;
import com.meltadex.automate.Menu;
import com.meltadex.automate.WebExchange;
import com.meltadex.automate.annotation.MapActionList;
import com.meltadex.automate.annotation.MapField;
import com.meltadex.automate.annotation.MapSerializable;
import com.meltadex.automate.annotation.MapType;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Runs the actions of one handler call on the active menu, all with the same exchange.
 */
public class Workflow {

	private Menu activeMenu;

	private WebExchange exchange;

	public Workflow(Menu activeMenu, WebExchange exchange) {
		this.activeMenu = activeMenu;
		this.exchange = exchange;
	}

	public Menu getActiveMenu() {
		return activeMenu;
	}

	/**
	 * Fills the action's mapped fields from the exchange, then submits it.
	 */
	public Workflow action(Actionable action) {
		map(action, exchange);
		action.submit(exchange);
		// Returning this lets a handler chain several actions in one expression.
		return this;
	}

	public Workflow waitUntil(Actionable action) {
		action.submit(exchange);
		return this;
	}

	private static void map(Object target, Map<String, Object> data) {
		MapSerializable serializable = target.getClass().getAnnotation(MapSerializable.class);
		// A class without MapSerializable keeps its fields as they are.
		if (serializable == null) {
			return;
		}
		try {
			// Only fields declared on the class itself are filled; inherited fields are not seen.
			for (Field field : target.getClass().getDeclaredFields()) {
				MapField mapField = field.getAnnotation(MapField.class);
				MapActionList mapList = field.getAnnotation(MapActionList.class);
				field.setAccessible(true);
				if (mapField != null) {
					String key = mapField.name().isEmpty() ? field.getName() : mapField.name();
					// With MapType.LOCAL the key is read with an @ prefix, so a field tradeNo
					// reads @tradeNo. Otherwise the key is read as it stands, and a missing key
					// sets the field to null.
					Object value = data.get(serializable.type() == MapType.LOCAL ? "@" + key : key);
					field.set(target, field.getType() == String.class ? text(value) : value);
				} else if (mapList != null) {
					List<Object> list = new ArrayList<>();
					// Anything other than a List under the key leaves the field as an empty list,
					// never null.
					Object rows = data.get(mapList.name().isEmpty() ? field.getName() : mapList.name());
					if (rows instanceof List) {
						for (Object row : (List<?>) rows) {
							Object item = mapList.clazz().getDeclaredConstructor().newInstance();
							// Each row is cast to WebExchange, the type loadFile builds. Items are
							// filled by the same method, so nested annotations apply too.
							map(item, (WebExchange) row);
							list.add(item);
						}
					}
					field.set(target, list);
				}
			}
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("Cannot map " + target.getClass().getName(), e);
		}
	}

	/**
	 * A whole-number Double loses its ".0".
	 */
	private static String text(Object value) {
		// 1000.0 becomes 1000 while 2.5 stays 2.5; any other value uses its toString.
		if (value instanceof Double && (Double) value == Math.rint((Double) value)) {
			return String.valueOf(((Double) value).longValue());
		}
		return value == null ? null : value.toString();
	}

}
