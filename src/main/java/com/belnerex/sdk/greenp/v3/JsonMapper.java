/*
 * Converts between org.json objects and plain classes by reflection, keyed by each field's
 * @JsonField value or its name. fromJson creates the target through its no-argument constructor
 * and fills the fields whose keys are present, recursing into nested objects and lists; toJson
 * goes the other way. Both see only the class's own fields and those of its direct superclass, as
 * gathered by getAllFields.
 */
package com.belnerex.sdk.greenp.v3;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonMapper {

    public <T> T fromJson(JSONObject jsonObject, Class<T> tClass) {
        try {
            // The target needs an accessible no-argument constructor; otherwise newInstance throws
            // and the method returns null.
            T t = tClass.newInstance();
            ArrayList<Field> fields = getAllFields(tClass);
            for (Field field: fields) {
                field.setAccessible(true);
                String key = getJsonKey(field);
                // An absent key leaves the field at its constructor default.
                if (!jsonObject.has(key)) { continue; }

                Object value = jsonObject.get(key);
                if (value instanceof JSONObject) {
                    // A nested object is mapped into the field's declared type; if that nested
                    // mapping fails, only this field becomes null, because the recursive call
                    // catches its own exception.
                    value = this.fromJson((JSONObject) value, field.getType());
                }
                else if (value instanceof JSONArray) {
                    Type type = field.getGenericType();
                    if (type instanceof ParameterizedType) {
                        ArrayList valueList = new ArrayList();
                        ParameterizedType pt = (ParameterizedType) type;
                        // The element type comes from the first type argument, so a field declared
                        // List<X> receives X elements in an ArrayList; each element has to be a
                        // JSON object, or getJSONObject throws and this whole object comes back
                        // null.
                        Class elementType = (Class<?>) pt.getActualTypeArguments()[0];
                        JSONArray array = (JSONArray) value;
                        for (int k = 0; k < array.length(); k++) {
                            valueList.add(this.fromJson(array.getJSONObject(k), elementType));
                        }
                        value = valueList;
                    }
                    else {
                        // Arrays in fields declared without a type argument are skipped.
                        continue;
                    }
                }
                else {
                    // Fields typed String, or any supertype of it such as Object, get the value's
                    // text; JSONObject.NULL becomes "null".
                    if (field.getType().isAssignableFrom(String.class)) {
                        value = value.toString();
                    }
                    else if (field.getType().isAssignableFrom(Integer.class)) {
                        // An Integer or Number field gets the text parsed as int, so 7 and "7"
                        // both give 7, while "7.5" throws; other types, such as int or double, get
                        // the raw value, and set throws if it cannot be assigned.
                        value = Integer.parseInt(value.toString());
                    }
                }
                field.set(t, value);
            }
            return t;
        }
        catch (Exception e) { }
        // Any exception raised at this level, including a bad array element, returns null instead
        // of a partly filled object.
        return null;
    }

    public final String getJsonKey(Field field) {
        Annotation[] annotations = field.getDeclaredAnnotations();
        for (Annotation annotation: annotations) {
            if (annotation instanceof JsonField) {
                return ((JsonField) annotation).value();
            }
        }
        return field.getName();
    }

    public final ArrayList<Field> getAllFields(Class<?> tClass) {
        ArrayList<Field> fields = new ArrayList<>();

        Field[] selfFields = tClass.getDeclaredFields();
        fields.addAll(Arrays.asList(selfFields));

        // Only one superclass level is added, so fields inherited from further up are neither read
        // nor written; static fields are included as well.
        Class<?> superClass = tClass.getSuperclass();
        if (superClass != null) {
            Field[] superFields = superClass.getDeclaredFields();
            fields.addAll(Arrays.asList(superFields));
        }
        return fields;
    }

    public JSONObject toJson(Object obj) {
        JSONObject json = new JSONObject();
        // A null obj throws here, outside the per-field try.
        ArrayList<Field> fields = getAllFields(obj.getClass());
        for (Field field: fields) {
            try {
                field.setAccessible(true);

                String key = getJsonKey(field);
                Object value;
                // List values become arrays of recursively converted elements; the cast to
                // ArrayList means any other List implementation throws, and that field is skipped.
                if (field.get(obj) instanceof List) {
                    JSONArray arr = new JSONArray();
                    value = arr;
                    for (Object el: (ArrayList) field.get(obj)) {
                        arr.put(toJson(el));
                    }
                }
                else {
                    value = field.get(obj);
                }
                // Other values, nested objects included, are put unchanged; a null value removes
                // the key, and an exception drops only the current field.
                json.put(key, value);
            }
            catch (Exception e) { }
        }
        return json;
    }
}
