// Resolves the module's top-level libraries (listed as <type>pom</type> with a *:* exclusion, so
// Maven itself fetches POMs only) Gradle-style: the highest version of each artifact wins,
// dependencyManagement (and imported BOM) versions act as minimums, and some groups are forced to
// one version. Each artifact's .jar, or else its .aar, is fetched and its classes are unpacked
// into this module's target/classes (Maven puts no AAR on a class path). AAR res/ folders and
// their manifest packages are kept under target/android-res for aapt.
import org.apache.maven.artifact.versioning.ComparableVersion
import org.eclipse.aether.RepositorySystem
import org.eclipse.aether.artifact.DefaultArtifact
import org.eclipse.aether.resolution.ArtifactDescriptorRequest
import org.eclipse.aether.resolution.ArtifactRequest
import java.util.zip.ZipInputStream

def stamp = new File(project.build.directory, 'resolved.txt')
def inputs = [project.file, new File(project.basedir, '../android-libs/unpack.groovy')]
if (stamp.exists() && (session.offline || inputs.every { it.lastModified() < stamp.lastModified() })) {
    // Offline, a new version can't be fetched: keep what is unpacked.
    log.info('libraries already unpacked'); return
}
def system = session.container.lookup(RepositorySystem)
def rs = session.repositorySession
def repos = project.remoteProjectRepositories
def target = new File(project.build.directory)
def classes = new File(project.build.outputDirectory)
def resRoot = new File(target, 'android-res')
def skipFile = project.getProperties()['unpack.skipListFile'] ? new File(project.getProperties()['unpack.skipListFile'] as String) : null
def skip = (skipFile?.exists() ? skipFile.readLines()*.trim().findAll { it }.collect { it.substring(0, it.lastIndexOf(':')) } : []) as Set
skip.addAll((project.getProperties()['unpack.exclude'] ?: '').toString().split(',')*.trim().findAll { it })
// Multiplatform artifacts name JetBrains' Compose and lifecycle groups, which Gradle redirects to
// AndroidX on Android: the AndroidX artifacts are in the graph already.
def redirected = { String ga -> ga.startsWith('org.jetbrains.compose') || ga.startsWith('org.jetbrains.androidx') || ga.startsWith('org.jetbrains.skiko') }
def forced = ['androidx.lifecycle', 'androidx.navigation', 'androidx.room', 'androidx.sqlite', 'androidx.datastore',
              'androidx.activity', 'androidx.savedstate', 'com.google.dagger', 'androidx.compose.ui',
              'androidx.compose.foundation', 'androidx.compose.animation', 'androidx.compose.runtime']

def cmp = { String a, String b -> new ComparableVersion(a) <=> new ComparableVersion(b) }
def clean = { String v -> v?.replaceAll(/[\[\]()]/, '')?.split(',')?.find { it.trim() }?.trim() }
def pins = [:]
def forcedVersions = (project.getProperties()['unpack.force'] ?: '').toString().split(',')*.trim().findAll { it }
        .collectEntries { [(it.substring(0, it.lastIndexOf(':'))): it.substring(it.lastIndexOf(':') + 1)] }
project.dependencyManagement?.dependencies?.each { pins["${it.groupId}:${it.artifactId}"] = it.version }
def descCache = [:]
def descriptor = { String ga, String v ->
    descCache.computeIfAbsent("$ga:$v") {
        def (g, a) = ga.split(':')
        def req = new ArtifactDescriptorRequest(new DefaultArtifact(g, a, 'pom', v), repos, null)
        try { system.readArtifactDescriptor(rs, req) } catch (Exception e) { null }
    }
}
// Each artifact is looked up once: the walk, the multiplatform rounds and the unpacking ask again.
def fetched = [:]
def fetch = { String ga, String v, String ext ->
    def key = "$ga:$v:$ext".toString()
    if (!fetched.containsKey(key)) {
        def (g, a) = ga.split(':')
        try { fetched[key] = system.resolveArtifact(rs, new ArtifactRequest(new DefaultArtifact(g, a, ext, v), repos, null)).artifact.file }
        catch (Exception e) { fetched[key] = null }
    }
    fetched[key]
}
def exists = { String ga, String v -> descriptor(ga, v)?.with { it.exceptions.isEmpty() && fetch(ga, v, 'pom') != null } ?: false }
// A Kotlin-multiplatform root whose Gradle .module file names an -android variant.
def androidVariant = { String ga, String v ->
    def a = ga.split(':')[1]
    def base = a.endsWith('-jvm') ? a[0..-5] : a
    def android = ga.split(':')[0] + ':' + base + '-android'
    if (a.endsWith('-jvm')) return exists(android, v) ? android : null
    def module = fetch(ga, v, 'module')?.text
    if (module?.contains('"' + base + '-android"')) return android
    // A root whose only JVM variant is its -jvm artifact (its own jar holds metadata only).
    module?.contains('"' + base + '-jvm"') ? ga + '-jvm' : null
}
def alias = [:]

def chosen = [:]
def queue = new ArrayDeque()
project.dependencies.each { queue << ["${it.groupId}:${it.artifactId}".toString(), it.version] }
def walk = {
    while (queue) {
        def (ga, v) = queue.poll(); ga = ga.toString()
        if (ga in skip || redirected(ga)) continue
        v = clean(v as String)
        if (pins[ga] && cmp(pins[ga], v) > 0) v = pins[ga]
        if (forcedVersions[ga]) v = forcedVersions[ga]
        if (alias[ga]) ga = alias[ga]
        else if (!ga.endsWith('-android')) {
            def android = androidVariant(ga, v)
            if (android) {
                alias[ga] = android
                if (ga.endsWith('-jvm')) alias[ga[0..-5]] = android
                chosen.remove(ga)  // an older, plain version of the root may have been taken before
                ga = android
            }
        }
        if (chosen[ga] && cmp(chosen[ga], v) >= 0) continue
        if (!exists(ga, v)) {
            if (project.dependencies.any { "${it.groupId}:${it.artifactId}" == ga && it.version == v }) throw new IllegalStateException("not served: $ga:$v")
            log.warn("not served: $ga:$v"); continue
        }
        chosen[ga] = v
        def d = descriptor(ga, v)
        d.dependencies.each { dep ->
            if (dep.optional || !(dep.scope in ['compile', 'runtime', ''])) return
            def art = dep.artifact
            queue << ["${art.groupId}:${art.artifactId}".toString(), art.version]
        }
    }
}
walk()
// Kotlin-multiplatform roots without a jar or aar: take their -android artifact.
for (int round = 0; round < 20; round++) {
    boolean changed = false
    chosen.keySet().toList().each { ga ->
        def v = chosen[ga]
        if (!ga.endsWith('-android') && fetch(ga, v, 'jar') == null && fetch(ga, v, 'aar') == null) {
            def android = ga + '-android'
            if (!chosen.containsKey(android) && exists(android, v)) { queue << [android, v]; changed = true }
        }
    }
    forced.each { grp ->
        def members = chosen.keySet().findAll { it.startsWith(grp + ':') }
        def max = members.collect { chosen[it] }.max { a, b -> cmp(a, b) }
        members.each { if (chosen[it] != max && exists(it, max)) { queue << [it, max]; changed = true } }
    }
    walk()
    if (!changed) break
}

classes.mkdirs(); resRoot.mkdirs()
def services = [:].withDefault { new StringBuilder() }
def unzip = { InputStream input, String tag ->
    def zin = new ZipInputStream(input)
    def e
    while ((e = zin.nextEntry) != null) {
        def name = e.name
        if (e.directory || name == 'module-info.class' || name.startsWith('META-INF/versions/') ||
            name ==~ /META-INF\/[^\/]+\.(SF|RSA|DSA|EC)/ || name == 'META-INF/MANIFEST.MF') continue
        if (name.startsWith('META-INF/services/') && !name.endsWith('/')) { services[name] << new String(zin.readAllBytes(), 'UTF-8') << '\n'; continue }
        if (name.endsWith('.kotlin_module')) name = name.replace('.kotlin_module', "_${tag}.kotlin_module")
        def f = new File(classes, name)
        f.parentFile.mkdirs()
        f.bytes = zin.readAllBytes()
    }
}
def packages = []
def resolved = []
chosen.each { ga, v ->
    def tag = ga.replaceAll(/[^A-Za-z0-9]/, '_')
    def jar = fetch(ga, v, 'jar')
    if (jar) { jar.withInputStream { unzip(it, tag) }; resolved << "$ga:$v"; return }
    def aar = fetch(ga, v, 'aar')
    if (!aar) return
    resolved << "$ga:$v"
    def zip = new java.util.zip.ZipFile(aar)
    zip.entries().each { e ->
        if (e.name == 'classes.jar' || (e.name.startsWith('libs/') && e.name.endsWith('.jar'))) {
            zip.getInputStream(e).withStream { unzip(it, tag + e.name.replaceAll(/[^A-Za-z0-9]/, '_')) }
        } else if (e.name.startsWith('res/') && !e.directory) {
            def f = new File(resRoot, "$tag/${e.name}")
            f.parentFile.mkdirs()
            f.bytes = zip.getInputStream(e).readAllBytes()
        } else if (e.name == 'AndroidManifest.xml') {
            def pkg = new groovy.xml.XmlSlurper().parse(zip.getInputStream(e)).@package.text()
            if (pkg) packages << "$tag $pkg"
        }
    }
    zip.close()
}
services.each { name, text -> def f = new File(classes, name); f.parentFile.mkdirs(); f.text = text.toString() }
new File(target, 'resolved.txt').text = resolved.sort().join('\n') + '\n'
new File(resRoot, 'packages.txt').text = packages.join('\n') + '\n'
log.info("unpacked ${resolved.size()} artifacts")
