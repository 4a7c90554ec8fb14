/*
 * Part of the backend stand-in (see BackendServer): a tiny JSON reader and writer, since org.json is
 * Android's and is not on a plain JVM. Objects read as LinkedHashMap, arrays as ArrayList, numbers as
 * Long or Double.
 */
package stubserver;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Json {
    private final String s;
    private int i;

    private Json(String s) {
        this.s = s;
    }

    static Object parse(String text) {
        Json j = new Json(text);
        Object v = j.value();
        j.ws();
        if (j.i != text.length()) throw j.error();
        return v;
    }

    private Object value() {
        ws();
        char c = i < s.length() ? s.charAt(i) : 0;
        if (c == '{') {
            Map<String, Object> m = new LinkedHashMap<>();
            i++;
            ws();
            if (take('}')) return m;
            do {
                ws();
                String k = string();
                ws();
                need(':');
                m.put(k, value());
                ws();
            } while (take(','));
            need('}');
            return m;
        }
        if (c == '[') {
            List<Object> l = new ArrayList<>();
            i++;
            ws();
            if (take(']')) return l;
            do {
                l.add(value());
                ws();
            } while (take(','));
            need(']');
            return l;
        }
        if (c == '"') return string();
        for (String word : new String[] {"true", "false", "null"}) {
            if (s.startsWith(word, i)) {
                i += word.length();
                return word.equals("null") ? null : Boolean.valueOf(word);
            }
        }
        int start = i;
        while (i < s.length() && "+-0123456789.eE".indexOf(s.charAt(i)) >= 0) i++;
        String n = s.substring(start, i);
        if (n.isEmpty()) throw error();
        // Number text is read by Java's own parsers, so forms strict JSON forbids, such as 01, +1
        // or .5, are accepted here; an optional minus and up to 18 digits give a Long, and
        // anything else gives a Double.
        return n.matches("-?\\d{1,18}") ? (Object) Long.valueOf(n) : Double.valueOf(n);
    }

    private String string() {
        need('"');
        StringBuilder b = new StringBuilder();
        for (char c; (c = at(i++)) != '"'; ) {
            if (c != '\\') {
                b.append(c);
                continue;
            }
            c = at(i++);
            switch (c) {
                case 'b': b.append('\b'); break;
                case 'f': b.append('\f'); break;
                case 'n': b.append('\n'); break;
                case 'r': b.append('\r'); break;
                case 't': b.append('\t'); break;
                case 'u': b.append((char) Integer.parseInt(s.substring(i, i + 4), 16)); i += 4; break;
                // Any other escaped character is kept as itself, whereas strict JSON allows only
                // the quote, backslash, slash and the letters handled above.
                default: b.append(c);
            }
        }
        return b.toString();
    }

    private char at(int k) {
        if (k >= s.length()) throw error();
        return s.charAt(k);
    }

    private void ws() {
        while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++;
    }

    private boolean take(char c) {
        if (i < s.length() && s.charAt(i) == c) {
            i++;
            return true;
        }
        return false;
    }

    private void need(char c) {
        if (!take(c)) throw error();
    }

    private IllegalArgumentException error() {
        return new IllegalArgumentException("bad JSON at " + i);
    }

    /** Map entries whose value is null are left out: the stand-in never writes a JSON null. */
    static String write(Object v) {
        StringBuilder b = new StringBuilder();
        write(v, b);
        return b.toString();
    }

    private static void write(Object v, StringBuilder b) {
        if (v instanceof Map) {
            b.append('{');
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                if (e.getValue() == null) continue;
                if (b.charAt(b.length() - 1) != '{') b.append(',');
                quote(String.valueOf(e.getKey()), b);
                b.append(':');
                write(e.getValue(), b);
            }
            b.append('}');
        } else if (v instanceof Collection) {
            b.append('[');
            for (Object o : (Collection<?>) v) {
                if (b.charAt(b.length() - 1) != '[') b.append(',');
                write(o, b);
            }
            b.append(']');
        } else if (v instanceof Number || v instanceof Boolean) {
            b.append(v);
        } else {
            quote(String.valueOf(v), b);
        }
    }

    private static void quote(String text, StringBuilder b) {
        b.append('"');
        for (int k = 0; k < text.length(); k++) {
            char c = text.charAt(k);
            if (c == '"' || c == '\\') b.append('\\').append(c);
            else if (c < 0x20) b.append(String.format("\\u%04x", (int) c));
            else b.append(c);
        }
        b.append('"');
    }
}
