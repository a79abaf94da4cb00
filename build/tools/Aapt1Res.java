import java.io.IOException;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Rewrites the res/ folders of unpacked AARs (written for aapt2) into a form the old aapt (Debian's aapt 1)
 * accepts. Usage: java Aapt1Res.java AAR_DIR OUT_DIR  (AAR_DIR/NAME/res -> OUT_DIR/NAME/res)
 *  - <id name="x"/>                      -> <item type="id" name="x"/>
 *  - <macro name="m">v</macro>           -> removed; every @macro/m in the library replaced by v
 *  - <attr> repeated in a declare-styleable -> kept once
 *  - <dimen name="x">30%</dimen>          -> <item type="dimen" format="fraction" ...>
 *  - <attr name="android:x" format=".."/> in a declare-styleable -> format dropped
 *  - "@id/x" in layouts and other non-values XML -> "@+id/x"
 *  - <overlayable>, <staging-public-group(-final)>, <public-group> -> removed
 *  - folders for API levels above Debian's framework resources (-v30 and up) -> left out, and so are
 *    framework attributes newer than them in a declare-styleable
 */
public class Aapt1Res {
    static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
    static final Pattern NEWER = Pattern.compile("-v([3-9][0-9])$");
    static final Set<String> NEWER_ATTRS = Set.of("android:lStar");
    static final Set<String> DROP = Set.of("overlayable", "staging-public-group", "staging-public-group-final", "public-group");

    public static void main(String[] args) throws Exception {
        Path in = Path.of(args[0]), out = Path.of(args[1]);
        try (Stream<Path> libs = Files.list(in)) {
            for (Path lib : (Iterable<Path>) libs.sorted()::iterator) {
                Path res = lib.resolve("res");
                if (Files.isDirectory(res)) convert(res, out.resolve(lib.getFileName()).resolve("res"));
            }
        }
    }

    static void convert(Path res, Path dst) throws Exception {
        List<Path> files;
        try (Stream<Path> s = Files.walk(res)) {
            files = s.filter(Files::isRegularFile).filter(p -> !NEWER.matcher(p.getParent().getFileName().toString()).find())
                    .sorted().toList();
        }
        Map<String, String> macros = new HashMap<>();
        Map<Path, Document> values = new HashMap<>();
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        f.setNamespaceAware(true);
        for (Path p : files) {
            if (!p.getParent().getFileName().toString().startsWith("values") || !p.toString().endsWith(".xml")) continue;
            Document d = f.newDocumentBuilder().parse(p.toFile());
            Element root = d.getDocumentElement();
            List<Node> drop = new ArrayList<>();
            for (Node n = root.getFirstChild(); n != null; n = n.getNextSibling()) {
                if (!(n instanceof Element e)) continue;
                String tag = e.getTagName();
                if (tag.equals("macro")) { macros.put(e.getAttribute("name"), e.getTextContent().trim()); drop.add(e); }
                else if (DROP.contains(tag)) drop.add(e);
                else if (tag.equals("id")) { d.renameNode(e, null, "item"); e.setAttribute("type", "id"); }
                else if (tag.equals("dimen") && e.getTextContent().trim().endsWith("%")) {
                    d.renameNode(e, null, "item"); e.setAttribute("type", "dimen"); e.setAttribute("format", "fraction");
                }
                else if (tag.equals("declare-styleable")) {
                    Set<String> seen = new HashSet<>();
                    NodeList attrs = e.getElementsByTagName("attr");
                    List<Node> dup = new ArrayList<>();
                    for (int i = 0; i < attrs.getLength(); i++)
                        if (!seen.add(((Element) attrs.item(i)).getAttribute("name"))
                                || NEWER_ATTRS.contains(((Element) attrs.item(i)).getAttribute("name"))) dup.add(attrs.item(i));
                    for (Node x : dup) x.getParentNode().removeChild(x);
                    // a framework attribute may not be given a format again (aapt 1: "already been defined")
                    for (int i = 0; i < attrs.getLength(); i++) {
                        Element a = (Element) attrs.item(i);
                        if (a.getAttribute("name").startsWith("android:")) {
                            a.removeAttribute("format");
                            while (a.getFirstChild() != null) a.removeChild(a.getFirstChild());
                        }
                    }
                }
            }
            for (Node n : drop) root.removeChild(n);
            values.put(p, d);
        }
        for (Path p : files) {
            Path o = dst.resolve(res.relativize(p).toString());
            Files.createDirectories(o.getParent());
            if (values.containsKey(p)) {
                Files.writeString(o, expand(serialize(values.get(p)), macros), StandardCharsets.UTF_8);
            } else if (p.toString().endsWith(".xml")) {
                // aapt 1 wants an id declared (@+id) before a reference to it in the same file
                String x = expand(Files.readString(p, StandardCharsets.UTF_8), macros).replace("\"@id/", "\"@+id/");
                Files.writeString(o, x, StandardCharsets.UTF_8);
            } else {
                Files.copy(p, o, java.nio.file.StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static String expand(String text, Map<String, String> macros) {
        for (int depth = 0; depth < 10 && text.contains("@macro/"); depth++) {
            Matcher m = MACRO_REF.matcher(text);
            StringBuilder sb = new StringBuilder();
            while (m.find()) {
                String v = macros.get(m.group(1));
                m.appendReplacement(sb, Matcher.quoteReplacement(v != null ? v : m.group()));
            }
            m.appendTail(sb);
            text = sb.toString();
        }
        return text;
    }

    static String serialize(Document d) throws Exception {
        var t = TransformerFactory.newInstance().newTransformer();
        t.setOutputProperty(OutputKeys.ENCODING, "utf-8");
        StringWriter w = new StringWriter();
        t.transform(new DOMSource(d), new StreamResult(w));
        return w.toString();
    }
}
