// The Android build steps that Maven lacks, run by gmavenplus in generate-sources (see pom.xml):
// 1. each AAR's classes.jar (and libs/*.jar) goes on the compile and test class paths;
// 2. the app's res and every AAR's res are linked by Debian's aapt (v1) into R classes for the app
//    and each library package, and into target/resources.ap_, which Robolectric reads;
// 3. the sources in src/main/java, less the globs in the property android.notYetBuilt, are staged
//    (as links) into target/staged-src, the source root that the compilers see.
import java.nio.file.Files
import java.nio.file.FileSystems
import java.nio.file.Path
import java.util.zip.ZipFile
import org.apache.maven.artifact.DefaultArtifact

File base = project.basedir
File target = new File(project.build.directory)
String appPackage = project.properties['android.package']
File frameworkRes = new File(project.properties['android.framework.res'])

def unzip = { File zip, File dir ->
    dir.deleteDir()
    dir.mkdirs()
    new ZipFile(zip).withCloseable { z ->
        z.entries().each { e ->
            File out = new File(dir, e.name)
            if (e.directory) {
                out.mkdirs()
            } else {
                out.parentFile.mkdirs()
                out.withOutputStream { os -> os << z.getInputStream(e) }
            }
        }
    }
}

// 1. AAR classes onto the class path
def jarHandler = project.artifacts.find { it.type == 'jar' }.artifactHandler
def added = []
def libraries = []
project.artifacts.findAll { it.type == 'aar' }.each { a ->
    File dir = new File(target, "aar/${a.groupId}-${a.artifactId}-${a.version}")
    File stamp = new File(dir, '.unpacked')
    if (!stamp.exists()) {
        unzip(a.file, dir)
        stamp.text = a.file.path
    }
    def jars = [new File(dir, 'classes.jar')] + (new File(dir, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') } ?: [])
    jars.findAll { it.exists() }.eachWithIndex { File jar, int i ->
        def artifact = new DefaultArtifact(a.groupId, a.artifactId, a.version, a.scope, 'jar',
                i == 0 ? 'aar-classes' : "aar-lib${i}", jarHandler)
        artifact.file = jar
        added << artifact
    }
    if (a.scope != 'test') libraries << dir
}
project.setResolvedArtifacts(new LinkedHashSet(project.artifacts + added))

// 2. Resources. aapt v1 knows the framework of API 29: the libraries' res is copied with what it
// can't read left out or rewritten (qualifiers -v30 and newer, attributes that API 29 lacks,
// format on redeclared android: attributes, forward @id references in layouts).
Set<String> frameworkAttrs = new HashSet<>()
def dump = ['aapt', 'dump', 'resources', frameworkRes.path].execute()
def dumpOut = new StringBuilder()
dump.consumeProcessOutput(dumpOut, new StringBuilder())
if (dump.waitFor() != 0) throw new IllegalStateException("aapt can't read ${frameworkRes}: install the packages aapt and android-framework-res")
(dumpOut =~ /spec resource 0x0101\w+ android:attr\/(\w+)/).each { frameworkAttrs << it[1] }

def unknownAndroidAttr = { String name -> !frameworkAttrs.contains(name) }
def patchValues = { String text ->
    text = text.replaceAll(/<id\s+name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
    text = text.replaceAll(/<attr\s+format="[^"]*"\s+name="(android:[^"]+)"\s*\/>/, '<attr name="$1"/>')
    text = text.replaceAll(/<attr\s+name="(android:[^"]+)"\s+format="[^"]*"\s*\/>/, '<attr name="$1"/>')
    text = text.replaceAll(/(?s)<attr\s+name="android:(\w+)"\s*\/>/) { all, n -> unknownAndroidAttr(n) ? '' : all }
    text = text.replaceAll(/(?s)<item\s+name="android:(\w+)"[^>]*>[^<]*<\/item>/) { all, n -> unknownAndroidAttr(n) ? '' : all }
    text.replaceAll(/(?s)<item\s+name="android:(\w+)"[^>]*\/>/) { all, n -> unknownAndroidAttr(n) ? '' : all }
}
def patchXml = { String text ->
    text = text.replaceAll(/\s+android:(\w+)="[^"]*"/) { all, n -> unknownAndroidAttr(n) ? '' : all }
    text.replace('"@id/', '"@+id/')
}
def copyRes = { File from, File to ->
    from.eachDir { File dir ->
        def api = (dir.name =~ /-v(\d+)(-|$)/)
        if (api.find() && api.group(1).toInteger() > 29) return
        File outDir = new File(to, dir.name)
        outDir.mkdirs()
        dir.eachFile { File f ->
            File out = new File(outDir, f.name)
            if (!f.name.endsWith('.xml')) {
                Files.copy(f.toPath(), out.toPath())
            } else {
                out.text = dir.name.startsWith('values') ? patchValues(f.getText('UTF-8')) : patchXml(f.getText('UTF-8'))
            }
        }
    }
}

File patchedRoot = new File(target, 'aar-res')
def resDirs = [new File(base, 'src/main/res')]
libraries.each { File dir ->
    File res = new File(dir, 'res')
    if (res.isDirectory() && res.list().length > 0) {
        File patched = new File(patchedRoot, dir.name)
        if (!patched.exists()) copyRes(res, patched)
        resDirs << patched
    }
}

File rDir = new File(target, 'generated-sources/r')
File apk = new File(target, 'resources.ap_')
rDir.deleteDir()
rDir.mkdirs()
def aapt = ['aapt', 'package', '-f', '-m', '--auto-add-overlay',
            '-M', new File(base, 'src/main/AndroidManifest.xml').path,
            '-I', frameworkRes.path, '-J', rDir.path, '-F', apk.path]
resDirs.each { aapt += ['-S', it.path] }
def proc = aapt.execute()
def aaptOut = new StringBuilder()
proc.consumeProcessOutput(aaptOut, aaptOut)
if (proc.waitFor() != 0) throw new IllegalStateException("aapt failed:\n${aaptOut}")

// Each library's R holds the fields that its R.txt names, with the app's values. An android:
// attribute that API 29 lacks has no styleable index of its own: it takes the one of the
// library's attribute of the same name where there is one (ColorStateListItem_android_lStar).
File appR = new File(rDir, appPackage.replace('.', '/') + '/R.java')
def values = [:].withDefault { [:] }
String type = null
appR.text.eachLine { line ->
    def c = (line =~ /public static final class (\w+) \{/)
    if (c.find()) { type = c.group(1); return }
    def f = (line =~ /public static final int (\w+) ?= ?(\w+);/)
    if (f.find()) values[type][f.group(1)] = f.group(2)
}
def arrays = [:]
(appR.text =~ /(?s)public static final int\[\] (\w+) = \{(.*?)\};/).each { arrays[it[1]] = it[2].trim() }
libraries.each { File dir ->
    File manifest = new File(dir, 'AndroidManifest.xml')
    def pkg = manifest.exists() ? (manifest.text =~ /package="([^"]+)"/) : null
    File rTxt = new File(dir, 'R.txt')
    if (!pkg?.find() || !rTxt.exists() || pkg.group(1) == appPackage) return
    File out = new File(rDir, pkg.group(1).replace('.', '/') + '/R.java')
    if (out.exists()) return
    def byType = [:].withDefault { [] }
    rTxt.eachLine { line ->
        def p = line.split(' ', 4)
        if (p.length < 3) return
        if (p[0] == 'int[]') {
            if (arrays[p[2]] != null) byType[p[1]] << "public static final int[] ${p[2]} = { ${arrays[p[2]]} };"
        } else {
            def v = values[p[1]][p[2]] ?: values[p[1]][p[2].replace('_android_', '_')]
            if (v != null) byType[p[1]] << "public static final int ${p[2]} = ${v};"
        }
    }
    out.parentFile.mkdirs()
    out.withWriter { w ->
        w << "package ${pkg.group(1)};\n\npublic final class R {\n"
        byType.each { t, fields ->
            w << "    public static final class ${t} {\n"
            fields.each { w << "        ${it}\n" }
            w << "    }\n"
        }
        w << "}\n"
    }
}
project.addCompileSourceRoot(rDir.path)

File testConfig = new File(project.build.testOutputDirectory, 'com/android/tools/test_config.properties')
testConfig.parentFile.mkdirs()
testConfig.text = """android_merged_manifest=${new File(base, 'src/main/AndroidManifest.xml').path}
android_resource_apk=${apk.path}
android_custom_package=${appPackage}
"""

// 3. Source set (and stubs/android: stand-ins for libraries that can't be had)
String notYetBuilt = session.userProperties['android.notYetBuilt'] ?: project.properties['android.notYetBuilt']
def matchers = notYetBuilt.trim().split(/\s+/).collect {
    FileSystems.default.getPathMatcher("glob:${it}")
}
Path sources = base.toPath().resolve('src/main/java')
Path staged = target.toPath().resolve('staged-src')
staged.toFile().deleteDir()
Files.walk(sources).filter { Files.isRegularFile(it) }.each { Path f ->
    Path rel = sources.relativize(f)
    if (!matchers.any { it.matches(rel) }) {
        Files.createDirectories(staged.resolve(rel).parent)
        Files.createSymbolicLink(staged.resolve(rel), f)
    }
}
project.compileSourceRoots.remove(sources.toString())
project.addCompileSourceRoot(staged.toString())
File libraryStandIns = new File(base, 'stubs/android')
if (libraryStandIns.isDirectory()) project.addCompileSourceRoot(libraryStandIns.path)
