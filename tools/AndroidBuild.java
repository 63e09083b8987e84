// The build's Android step, run by Maven (exec-maven-plugin) before the compilers, as a
// single-file Java program: no Android SDK and no Gradle are here.
//   1. unpacks each library AAR: classes.jar and libs/*.jar into the class output, res/ and R.txt
//      beside (support-library AARs are jetified first);
//   2. links the app's and the libraries' resources with Debian's aapt2 against the API 29
//      framework-res, keeping the fixed ids of androidx/cardview/R.java and of
//      ActivityVirtualChurchBinding, and fails the build when the table disagrees with them;
//   3. writes R.java for the app and for each library package, and Robolectric's test config.
// Usage: java -cp <jetifier class path> tools/AndroidBuild.java <basedir> <framework-res.apk>
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

/**
 * Every step is a static method that main calls in order, passing paths and maps along, with no
 * state shared between calls.
 */
public class AndroidBuild {
  /**
   * The package used for the app's R class, as the package prefix of every stable-ids line, and as
   * Robolectric's custom package.
   */
  static final String APP_PACKAGE = "com.sellania.meetings";
  /** AARs built on the old support library, rewritten to androidx before use. */
  static final List<String> JETIFY = List.of("library-3.1.0.aar", "ucrop-2.2.0.aar");
  /** Ids that the first commit's code holds as numbers (ActivityVirtualChurchBinding). */
  static final Map<String, Integer> FIXED_IDS = Map.of("id/data", 2131362070, "id/send", 2131362664);

  /**
   * The order matters: unpack must run first so the libraries' res dirs and R.txt files exist, the
   * pinned ids must be known before link writes stable-ids.txt, and checkPinned must pass before
   * any R.java is written. The test AARs only add classes to test-classes, because their library
   * list is dropped.
   */
  public static void main(String[] args) throws Exception {
    Path base = Path.of(args[0]);
    Path frameworkRes = Path.of(args[1]);
    Path target = base.resolve("target");
    Path libs = target.resolve("android/libs");
    // The old unpacked tree is cleared first because Files.copy in unpack is called without
    // REPLACE_EXISTING and would throw on a file left by an earlier run.
    deleteTree(target.resolve("android"));
    List<Library> main = unpack(target.resolve("aars"), target.resolve("classes"), libs);
    unpack(target.resolve("aars-test"), target.resolve("test-classes"), target.resolve("android/test-libs"));

    Map<String, Integer> pinned = pinnedIds(base);
    Path rTxt = link(base, frameworkRes, main, pinned);
    Map<String, String> table = readSymbols(rTxt);
    checkPinned(base, table, pinned);
    writeRClasses(target.resolve("generated-sources/r"), table, main);
    writeTestConfig(base, target);
  }

  record Library(String name, String packageName, Path res, Path rTxt) {}

  /**
   * Returns an empty list when the directory is absent. The AARs are sorted by path, which makes
   * the order of class overwrites and of resource overlays in link the same on every run.
   */
  static List<Library> unpack(Path aars, Path classesOut, Path libsOut) throws Exception {
    List<Library> found = new ArrayList<>();
    if (!Files.isDirectory(aars)) {
      return found;
    }
    List<Path> files;
    try (Stream<Path> s = Files.list(aars)) {
      files = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
    }
    for (Path aar : files) {
      String name = aar.getFileName().toString();
      // The jetified copy is written into libsOut, and the rest of the loop then reads that copy
      // instead of the original AAR.
      if (JETIFY.contains(name)) {
        Path jetified = libsOut.resolve("jetified-" + name);
        Files.createDirectories(libsOut);
        Processor processor = Processor.Companion.createProcessor3(
            ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true, false, false, null);
        processor.transform(Set.of(new FileMapping(aar.toFile(), jetified.toFile())), false);
        aar = jetified;
      }
      // The unpack directory is named after the original AAR, without ".aar", even when the
      // contents come from the jetified copy.
      Path dir = libsOut.resolve(name.replaceAll("\\.aar$", ""));
      String packageName = null;
      try (ZipFile zip = new ZipFile(aar.toFile())) {
        for (ZipEntry e : java.util.Collections.list(zip.entries())) {
          if (e.isDirectory()) {
            continue;
          }
          String n = e.getName();
          // Class files from every jar are merged into one output tree, and Files.newOutputStream
          // overwrites, so a class present in two AARs ends up as the copy from the later one in
          // sorted order.
          if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
            try (InputStream in = zip.getInputStream(e)) {
              unzipClasses(in, classesOut);
            }
          } else if (n.startsWith("res/") || n.equals("R.txt") || n.equals("AndroidManifest.xml")) {
            Path out = dir.resolve(n);
            Files.createDirectories(out.getParent());
            try (InputStream in = zip.getInputStream(e)) {
              Files.copy(in, out);
            }
          }
        }
      }
      // The package is the first package="..." attribute in the manifest. It stays null when there
      // is no manifest or no such attribute, and writeRClasses then writes no R for that library.
      Path manifest = dir.resolve("AndroidManifest.xml");
      if (Files.exists(manifest)) {
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        packageName = m.find() ? m.group(1) : null;
      }
      // The res and R.txt paths are recorded even if the AAR had neither, so link and
      // writeRClasses check that they exist.
      found.add(new Library(name, packageName, dir.resolve("res"), dir.resolve("R.txt")));
    }
    return found;
  }

  /**
   * zin is not closed here, because closing it would also close jar, and the caller's
   * try-with-resources owns jar.
   */
  static void unzipClasses(InputStream jar, Path out) throws IOException {
    ZipInputStream zin = new ZipInputStream(jar);
    for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
      // META-INF entries are skipped so the manifests and signature files of the many jars are not
      // merged into the class output.
      if (e.isDirectory() || e.getName().startsWith("META-INF/")) {
        continue;
      }
      Path file = out.resolve(e.getName());
      Files.createDirectories(file.getParent());
      try (OutputStream o = Files.newOutputStream(file)) {
        zin.transferTo(o);
      }
    }
  }

  /** The ids to keep: every entry of the first commit's androidx/cardview/R.java, and FIXED_IDS. */
  static Map<String, Integer> pinnedIds(Path base) throws IOException {
    // Starting from FIXED_IDS in a TreeMap gives a sorted map. A field from R.java with the same
    // key replaces the fixed value.
    Map<String, Integer> pinned = new TreeMap<>(FIXED_IDS);
    String src = Files.readString(base.resolve("src/main/java/androidx/cardview/R.java"));
    String type = null;
    // A "static final class X" line sets the current type, and each later int field becomes
    // "X/name". For example, `public static final int data = 5;` under class id gives "id/data"
    // mapped to 5. Only decimal literals match, and int[] fields do not, because "int[]" has no
    // space after "int".
    for (String line : src.split("\n")) {
      Matcher cls = Pattern.compile("static final class (\\w+)").matcher(line);
      if (cls.find()) {
        type = cls.group(1);
      }
      Matcher field = Pattern.compile("public static final int (\\w+) = (\\d+);").matcher(line);
      // Fields of styleable are attribute indexes rather than resource ids, so they are not
      // pinned.
      if (field.find() && !"styleable".equals(type)) {
        pinned.put(type + "/" + field.group(1), Integer.parseInt(field.group(2)));
      }
    }
    return pinned;
  }

  static Path link(Path base, Path frameworkRes, List<Library> libs, Map<String, Integer> pinned)
      throws Exception {
    // The aapt2 link command is built in full first, but it runs only after every res dir has been
    // compiled and its -R argument added.
    Path work = base.resolve("target/android");
    Path flat = work.resolve("flat");
    Files.createDirectories(flat);
    List<String> cmd = new ArrayList<>(List.of("aapt2", "link", "-o",
        base.resolve("target/resources.ap_").toString(), "-I", frameworkRes.toString(),
        "--manifest", base.resolve("src/main/AndroidManifest.xml").toString(),
        "--auto-add-overlay", "--no-version-vectors", "--min-sdk-version", "21",
        "--target-sdk-version", "34", "--output-text-symbols", work.resolve("R.txt").toString(),
        "--stable-ids", work.resolve("stable-ids.txt").toString()));
    // Later overlays win a clash: the libraries first, the app's own resources last.
    List<Path> resDirs = new ArrayList<>();
    for (Library lib : libs) {
      if (Files.isDirectory(lib.res())) {
        resDirs.add(lib.res());
      }
    }
    resDirs.add(base.resolve("src/main/res"));
    StringBuilder ids = new StringBuilder();
    // Each pinned id becomes a stable-ids line. For example, "id/data" with 2131362070 becomes
    // "com.sellania.meetings:id/data = 0x7f0a0116".
    for (Map.Entry<String, Integer> e : pinned.entrySet()) {
      String[] typeName = e.getKey().split("/");
      // R field names turn dots into underscores, so a style's real resource name is looked up
      // before aapt2 is given it.
      String name = typeName[0].equals("style") ? styleName(resDirs, typeName[1]) : typeName[1];
      ids.append(String.format("%s:%s/%s = 0x%08x%n", APP_PACKAGE, typeName[0], name, e.getValue()));
    }
    Files.writeString(work.resolve("stable-ids.txt"), ids);
    int i = 0;
    for (Path res : resDirs) {
      // Each res dir is compiled into its own numbered zip, and the -R arguments follow resDirs,
      // which keeps the overlay order described above.
      Path out = flat.resolve(String.format("%03d.zip", i++));
      run(List.of("aapt2", "compile", "--dir", res.toString(), "-o", out.toString()));
      cmd.add("-R");
      cmd.add(out.toString());
    }
    Path assets = base.resolve("src/main/assets");
    if (Files.isDirectory(assets)) {
      cmd.add("-A");
      cmd.add(assets.toString());
    }
    run(cmd);
    return work.resolve("R.txt");
  }

  /** A style's resource name (CardView.Dark) from its R field name (CardView_Dark). */
  static String styleName(List<Path> resDirs, String field) throws IOException {
    Pattern p = Pattern.compile("<style name=\"([^\"]+)\"");
    for (Path res : resDirs) {
      Path values = res.resolve("values/values.xml");
      if (Files.exists(values)) {
        Matcher m = p.matcher(Files.readString(values));
        while (m.find()) {
          if (m.group(1).replace('.', '_').equals(field)) {
            return m.group(1);
          }
        }
      }
    }
    return field;
  }

  static void run(List<String> cmd) throws Exception {
    // inheritIO sends aapt2's output to the build log. A nonzero exit throws with the full command
    // line, which stops the build.
    Process p = new ProcessBuilder(cmd).inheritIO().start();
    if (p.waitFor() != 0) {
      throw new IllegalStateException("failed: " + String.join(" ", cmd));
    }
  }

  /** R.txt as "type name" to its value text ("0x7f..." or "{ ... }"). */
  static Map<String, String> readSymbols(Path rTxt) throws IOException {
    // R.txt lines look like "int id data 0x7f0a0116" or "int[] styleable CardView { 0x1, 0x2 }".
    // The split limit of 4 keeps the braced list whole, and the key becomes "id data". A
    // LinkedHashMap keeps file order, and a repeated key keeps its first position but takes the
    // later value.
    Map<String, String> table = new LinkedHashMap<>();
    for (String line : Files.readAllLines(rTxt)) {
      String[] parts = line.split(" ", 4);
      if (parts.length == 4) {
        table.put(parts[1] + " " + parts[2], parts[3]);
      }
    }
    return table;
  }

  static void checkPinned(Path base, Map<String, String> table, Map<String, Integer> pinned)
      throws IOException {
    List<String> wrong = new ArrayList<>();
    // Every mismatch is collected before throwing, so one failed build reports all ids that moved.
    // A missing entry shows as "null".
    for (Map.Entry<String, Integer> e : pinned.entrySet()) {
      String got = table.get(e.getKey().replace('/', ' '));
      // Long.decode reads the "0x" text, and intValue keeps the low 32 bits for the comparison
      // with the int value.
      if (got == null || Long.decode(got).intValue() != e.getValue()) {
        wrong.add(e.getKey() + " is " + got + ", wanted " + e.getValue());
      }
    }
    String src = Files.readString(base.resolve("src/main/java/androidx/cardview/R.java"));
    Matcher m = Pattern.compile("int\\[\\] CardView = \\{([^}]*)\\}").matcher(src);
    // The CardView arrays are compared as lists of numbers, so spacing and letter case do not
    // matter. A missing array on either side is reported as a mismatch, because an empty list
    // never equals a non-empty one.
    if (!m.find() || !hexList(m.group(1)).equals(hexList(table.getOrDefault("styleable CardView", "")))) {
      wrong.add("styleable CardView is " + table.get("styleable CardView"));
    }
    if (!wrong.isEmpty()) {
      throw new IllegalStateException("resource ids moved: " + wrong);
    }
  }

  static List<Long> hexList(String text) {
    List<Long> out = new ArrayList<>();
    // Braces and whitespace are stripped before splitting. For example, "{ 0x0101, 16 }" yields
    // [257, 16], and an empty text yields an empty list.
    for (String s : text.replaceAll("[{}\\s]", "").split(",")) {
      if (!s.isEmpty()) {
        out.add(Long.decode(s.toLowerCase().replace("0x", "#")));
      }
    }
    return out;
  }

  static void writeRClasses(Path out, Map<String, String> table, List<Library> libs)
      throws IOException {
    // The app's R is written first and holds the whole linked table. Each library R then holds
    // only the names from that library's own R.txt, but with the values from the linked table, so
    // library code uses the final ids.
    deleteTree(out);
    writeR(out, APP_PACKAGE, table, null);
    for (Library lib : libs) {
      if (lib.packageName() == null || lib.packageName().equals("androidx.cardview")
          || lib.packageName().equals(APP_PACKAGE) || !Files.exists(lib.rTxt())) {
        continue; // androidx.cardview's R is the first commit's own
      }
      // The names are read as "type name", which is the same key form that readSymbols uses.
      Set<String> names = Files.readAllLines(lib.rTxt()).stream().map(l -> l.split(" ", 4))
          .filter(p -> p.length == 4).map(p -> p[1] + " " + p[2]).collect(Collectors.toSet());
      writeR(out, lib.packageName(), table, names);
    }
  }

  /**
   * A null only means every entry of the table is written.
   */
  static void writeR(Path out, String pkg, Map<String, String> table, Set<String> only)
      throws IOException {
    Path file = out.resolve(pkg.replace('.', '/')).resolve("R.java");
    if (Files.exists(file)) {
      return; // two AARs of one package share one R
    }
    // The inner classes are sorted by type name by the TreeMap, while the fields inside each class
    // keep the table's order.
    Map<String, StringBuilder> types = new TreeMap<>();
    for (Map.Entry<String, String> e : table.entrySet()) {
      if (only != null && !only.contains(e.getKey())) {
        continue;
      }
      String[] typeName = e.getKey().split(" ");
      String value = e.getValue();
      // The R.txt value text is pasted verbatim as the Java initializer, which works because "{
      // 0x1, 0x2 }" is already a valid array initializer.
      String decl = value.startsWith("{")
          ? "public static final int[] " + typeName[1] + " = " + value + ";"
          : "public static final int " + typeName[1] + " = " + value + ";";
      types.computeIfAbsent(typeName[0], t -> new StringBuilder()).append("    ").append(decl).append('\n');
    }
    StringBuilder src = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
    for (Map.Entry<String, StringBuilder> t : types.entrySet()) {
      src.append("  public static final class ").append(t.getKey()).append(" {\n")
          .append(t.getValue()).append("  }\n");
    }
    src.append("}\n");
    Files.createDirectories(file.getParent());
    Files.writeString(file, src, StandardCharsets.UTF_8);
  }

  static void writeTestConfig(Path base, Path target) throws IOException {
    // Robolectric reads this file from the test class path. Absolute paths let it find the linked
    // resources and the manifest whatever the working directory is.
    Path file = target.resolve("test-classes/com/android/tools/test_config.properties");
    Files.createDirectories(file.getParent());
    Files.writeString(file, "android_resource_apk=" + target.resolve("resources.ap_").toAbsolutePath()
        + "\nandroid_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml").toAbsolutePath()
        + "\nandroid_custom_package=" + APP_PACKAGE + "\n");
  }

  /**
   * Does nothing when the directory is absent.
   */
  static void deleteTree(Path dir) throws IOException {
    if (Files.exists(dir)) {
      try (Stream<Path> s = Files.walk(dir)) {
        // Reverse path order puts children before their parents, so each directory is empty by the
        // time Files.delete reaches it.
        for (Path p : s.sorted(java.util.Comparator.reverseOrder()).collect(Collectors.toList())) {
          Files.delete(p);
        }
      }
    }
  }
}
