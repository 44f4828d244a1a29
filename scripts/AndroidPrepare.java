/*
 * Prepares an Android library for a plain Java build: main unpacks each AAR and merges its classes
 * into the class directories, stages the app resources, runs aapt over them and the AAR resources,
 * turns the resulting R.txt into R.java sources and writes the Robolectric test configuration. A
 * stamp is written only at the end, and a later run skips all work while no input is newer than
 * it.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step run by exec-maven-plugin before compiling: unzips the AAR dependencies, puts their
 * classes on the class path (target/classes, test AARs in target/test-classes), compiles the
 * resources with Debian's aapt, writes the R classes and Robolectric's test_config.properties.
 *
 * Arguments: basedir buildDir frameworkApk rPackage [extraRPackages, comma separated]
 */
public class AndroidPrepare {
    static Path base, build;

    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]).toAbsolutePath();
        build = Paths.get(args[1]).toAbsolutePath();
        String frameworkApk = args[2];
        String rPackage = args[3];
        // A blank or absent fifth argument gives no extra packages; "a.b , c.d" splits into a.b
        // and c.d because whitespace around each comma is removed.
        List<String> extra = args.length > 4 && !args[4].isBlank()
                ? Arrays.asList(args[4].trim().split("\\s*,\\s*")) : List.of();
        Path manifest = base.resolve("src/main/AndroidManifest.xml");
        Path res = base.resolve("src/main/res");
        Path assets = base.resolve("src/main/assets");
        Path stamp = build.resolve("android/prepare.stamp");
        Path aarDir = build.resolve("aar-files");
        Path testAarDir = build.resolve("test-aar-files");
        // Skipping needs both the stamp and unpacked androidx classes; inputs that do not exist
        // are ignored, and one that cannot be walked counts as newest, which forces a rebuild.
        if (Files.exists(stamp) && Files.exists(build.resolve("classes/androidx"))) {
            long t = Files.getLastModifiedTime(stamp).toMillis();
            long newest = Stream.of(manifest, res, assets, aarDir, testAarDir, base.resolve("scripts/AndroidPrepare.java"), base.resolve("pom.xml"))
                    .filter(Files::exists).mapToLong(AndroidPrepare::newest).max().orElse(0);
            if (newest < t) {
                System.out.println("AndroidPrepare: up to date");
                return;
            }
        }
        if (!new File(frameworkApk).exists()) {
            throw new IllegalStateException(frameworkApk + " is missing: apt-get install aapt android-framework-res");
        }
        Path aars = build.resolve("aars");
        // Sorted by AAR name, so the -S order given to aapt is stable. Only AARs with a res
        // directory are entered, and a test AAR named like a main one replaces it.
        Map<String, Path> libs = new TreeMap<>();
        for (Path[] pair : new Path[][]{{aarDir, build.resolve("classes")}, {testAarDir, build.resolve("test-classes")}}) {
            if (!Files.isDirectory(pair[0])) continue;
            try (Stream<Path> s = Files.list(pair[0])) {
                for (Path aar : s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList())) {
                    String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
                    Path out = aars.resolve(name);
                    // Clearing first keeps files from an earlier unpack of this AAR from surviving
                    // into this one.
                    deleteTree(out);
                    unzip(aar, out);
                    Files.createDirectories(pair[1]);
                    Path classesJar = out.resolve("classes.jar");
                    if (Files.exists(classesJar)) unzip(classesJar, pair[1]);
                    Path libsDir = out.resolve("libs");
                    if (Files.isDirectory(libsDir)) {
                        try (Stream<Path> jars = Files.list(libsDir)) {
                            for (Path j : jars.filter(p -> p.toString().endsWith(".jar")).collect(Collectors.toList())) unzip(j, pair[1]);
                        }
                    }
                    if (Files.isDirectory(out.resolve("res"))) {
                        rewriteLibraryRes(out.resolve("res"));
                        libs.put(name, out);
                    }
                }
            }
        }
        Path android = build.resolve("android");
        Path stagedRes = android.resolve("res");
        deleteTree(stagedRes);
        Files.createDirectories(stagedRes);
        if (Files.isDirectory(res)) stageAppRes(res, stagedRes);
        Path rJava = android.resolve("aapt-r-java");
        deleteTree(rJava);
        Files.createDirectories(rJava);
        // AAPT may name another aapt binary. Staged app resources come first, then each library
        // res in libs order, and --auto-add-overlay lets later directories add new resources.
        List<String> cmd = new ArrayList<>(List.of(System.getenv().getOrDefault("AAPT", "aapt"), "package", "-f", "-m",
                "-M", manifest.toString(), "-I", frameworkApk, "-S", stagedRes.toString()));
        for (Path lib : libs.values()) {
            cmd.add("-S");
            cmd.add(lib.resolve("res").toString());
        }
        if (Files.isDirectory(assets)) {
            cmd.add("-A");
            cmd.add(assets.toString());
        }
        cmd.addAll(List.of("--auto-add-overlay", "--custom-package", rPackage, "-J", rJava.toString(),
                "--output-text-symbols", android.toString(), "-F", android.resolve("resources.ap_").toString()));
        Files.writeString(android.resolve("aapt-command.txt"), String.join(" ", cmd) + "\n");
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // A non-zero exit aborts before any R source or the stamp is written.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed: " + String.join(" ", cmd));

        // byKey indexes R.txt lines by type/name, so "int string title 0x7f0a0001" is stored under
        // "string/title"; a later duplicate replaces an earlier one.
        List<String> symbols = Files.readAllLines(android.resolve("R.txt"));
        Map<String, String> byKey = new LinkedHashMap<>();
        for (String line : symbols) byKey.put(key(line), line);
        Path gen = build.resolve("generated-sources/aapt");
        deleteTree(gen);
        writeR(gen, rPackage, symbols, true);
        for (String pkg : extra) writeR(gen, pkg, symbols, true);
        // done prevents a second R class for a package already written, either by the arguments or
        // by an earlier library.
        Set<String> done = new HashSet<>(extra);
        done.add(rPackage);
        for (Path lib : libs.values()) {
            Path libManifest = lib.resolve("AndroidManifest.xml");
            Path libR = lib.resolve("R.txt");
            if (!Files.exists(libManifest) || !Files.exists(libR)) continue;
            Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(libManifest));
            if (!m.find() || !done.add(m.group(1))) continue;
            List<String> own = new ArrayList<>();
            // A library R keeps only its own names but takes their values from the merged table,
            // so its ids agree with resources.ap_; names absent from that table are dropped.
            for (String line : Files.readAllLines(libR)) {
                String merged = byKey.get(key(line));
                if (merged != null) own.add(merged);
            }
            writeR(gen, m.group(1), own, false);
        }
        Path config = build.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_merged_manifest=" + manifest + "\n"
                + "android_resource_apk=" + android.resolve("resources.ap_") + "\n"
                + "android_custom_package=" + rPackage + "\n");
        // Written last, so a run that throws above leaves no fresh stamp and the next build redoes
        // every step.
        Files.writeString(stamp, "done\n");
    }

    /**
     * Returns "type/name" from an R.txt line "kind type name value"; a line with fewer than three
     * fields is its own key.
     */
    static String key(String line) {
        String[] f = line.split(" ", 4);
        return f.length < 3 ? line : f[1] + "/" + f[2];
    }

    /**
     * Emits one R class with a nested class per resource type, in sorted order, and skips lines
     * without a value. The braces of int[] values are stripped and put back, so "{0x1,0x2}"
     * becomes "{ 0x1,0x2 }". With navigation set, the xml entries are emitted again as class
     * navigation, which matches the folder renaming in stageAppRes.
     */
    static void writeR(Path gen, String pkg, List<String> symbols, boolean navigation) throws IOException {
        Map<String, StringBuilder> types = new TreeMap<>();
        for (String line : symbols) {
            String[] f = line.split(" ", 4);
            if (f.length < 4) continue;
            String value = f[0].equals("int[]") ? "{ " + f[3].replaceAll("[{}]", "").trim() + " }" : f[3];
            types.computeIfAbsent(f[1], k -> new StringBuilder())
                    .append("    public static final ").append(f[0]).append(' ').append(f[2]).append(" = ").append(value).append(";\n");
        }
        if (navigation && types.containsKey("xml")) types.put("navigation", types.get("xml"));
        StringBuilder sb = new StringBuilder("/* Generated by scripts/AndroidPrepare.java from aapt's R.txt. */\npackage ")
                .append(pkg).append(";\n\npublic final class R {\n");
        for (Map.Entry<String, StringBuilder> e : types.entrySet()) {
            sb.append("  public static final class ").append(e.getKey()).append(" {\n").append(e.getValue()).append("  }\n");
        }
        sb.append("}\n");
        Path out = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(out.getParent());
        Files.writeString(out, sb.toString());
    }

    static void stageAppRes(Path res, Path staged) throws IOException {
        try (Stream<Path> s = Files.walk(res)) {
            for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                Path rel = res.relativize(f);
                String dir = rel.getName(0).toString();
                if (dir.startsWith("navigation")) dir = "xml" + dir.substring("navigation".length());
                Path out = staged.resolve(dir).resolve(rel.subpath(1, rel.getNameCount()));
                Files.createDirectories(out.getParent());
                if (f.toString().endsWith(".xml")) {
                    String text = Files.readString(f, StandardCharsets.UTF_8).replace("@navigation/", "@xml/");
                    // Outside values folders "@id/ becomes "@+id/, so an id is created where it is
                    // first referenced.
                    if (!dir.startsWith("values")) text = text.replace("\"@id/", "\"@+id/");
                    Files.writeString(out, text, StandardCharsets.UTF_8);
                } else {
                    Files.copy(f, out, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    static void rewriteLibraryRes(Path res) throws IOException {
        try (Stream<Path> s = Files.walk(res)) {
            for (Path f : s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList())) {
                String text = Files.readString(f, StandardCharsets.UTF_8);
                String out;
                if (f.getParent().getFileName().toString().startsWith("values")) {
                    out = text.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>")
                            .replaceAll("<attr format=\"[^\"]*\" (name=\"android:[^\"]+\")", "<attr $1")
                            .replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1");
                } else {
                    out = text.replace("\"@id/", "\"@+id/");
                }
                if (!out.equals(text)) Files.writeString(f, out, StandardCharsets.UTF_8);
            }
        }
    }

    /**
     * Latest modification time of a file or of any entry in a tree, 0 for an empty walk, and
     * Long.MAX_VALUE when walking fails so that the inputs count as newer than the stamp.
     */
    static long newest(Path p) {
        try (Stream<Path> s = Files.walk(p)) {
            return s.mapToLong(f -> f.toFile().lastModified()).max().orElse(0);
        } catch (IOException e) {
            return Long.MAX_VALUE;
        }
    }

    static void unzip(Path zip, Path out) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                Path target = out.resolve(e.getName()).normalize();
                // Entries whose normalized path would leave out, such as ../x, are skipped.
                if (!target.startsWith(out)) continue;
                if (e.isDirectory()) {
                    Files.createDirectories(target);
                } else {
                    Files.createDirectories(target.getParent());
                    Files.copy(in, target, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse path order deletes children before their parent, so each directory is empty
            // when it is deleted.
            for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
        }
    }
}
