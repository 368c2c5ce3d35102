// Stages the app's sources for the compilers and compiles the resources with Debian's aapt.
// - Every .kt and .java under src/main/java and stubs/android, less the files that
//   build-excluded.txt names, is copied to target/staged: Kotlin to kotlin/, Java to java1/
//   (javac pass 1, no annotation processing) or java2/ (pass 2 with dagger-compiler: the Hilt
//   component tree and the files that name the classes Dagger generates).
// - aapt writes target/resources.ap_ and R.java for the app and every library package; an R of a
//   package whose R.java is committed is dropped (the committed one is compiled), after checking
//   that aapt gave each committed field its committed id.
// - Robolectric's test_config.properties points at the manifest and the resources apk.
def root = new File(project.basedir, '..').canonicalFile
def target = new File(project.build.directory)
def staged = new File(target, 'staged')
staged.deleteDir()
def excluded = new File(root, 'build-excluded.txt').readLines()*.trim().findAll { it && !it.startsWith('#') } as Set
// -Dbuild.include=prefix,prefix… compiles left-out files under those paths too (to see their errors).
def included = (session.userProperties['build.include'] ?: '').toString().split(',')*.trim().findAll { it }
excluded = excluded.findAll { path -> !included.any { path.startsWith(it) } } as Set
def pass2 = { File f, String text ->
    f.name.endsWith('_HiltComponents.java') || text =~ /\b(Dagger[A-Z]\w*_|Hilt_)\w*/
}
int kt = 0, j1 = 0, j2 = 0
[new File(root, 'src/main/java'), new File(root, 'stubs/android')].findAll { it.exists() }.each { srcRoot ->
    srcRoot.eachFileRecurse(groovy.io.FileType.FILES) { f ->
        def rel = srcRoot.toPath().relativize(f.toPath()).toString()
        if (rel in excluded) return
        if (f.name.endsWith('.kt')) { def d = new File(staged, "kotlin/$rel"); d.parentFile.mkdirs(); d.bytes = f.bytes; kt++ }
        else if (f.name.endsWith('.java')) {
            def text = f.getText('UTF-8')
            def dir = pass2(f, text) ? 'java2' : 'java1'
            if (dir == 'java2') j2++ else j1++
            def d = new File(staged, "$dir/$rel"); d.parentFile.mkdirs(); d.bytes = f.bytes
        }
    }
}
log.info("staged $kt Kotlin, $j1 Java (pass 1), $j2 Java (pass 2) files; ${excluded.size()} left out")
// Tests are staged the same way: a test whose code is left out is left out too (listed by its path
// under src/test/java).
def stagedTests = new File(target, 'staged-test')
stagedTests.deleteDir()
// stubs/android-test holds the device stand-ins that only the Robolectric host loads (shadows).
['src/test/java', 'stubs/android-test'].collect { new File(root, it) }.findAll { it.exists() }.each { testRoot ->
    testRoot.eachFileRecurse(groovy.io.FileType.FILES) { f ->
        def rel = testRoot.toPath().relativize(f.toPath()).toString()
        if (rel in excluded) return
        def d = new File(stagedTests, rel); d.parentFile.mkdirs(); d.bytes = f.bytes
    }
}

// Resources: aapt runs again only when the resources, the manifest, the libraries or this script
// changed since the last run.
def apk = new File(target, 'resources.ap_')
def manifest = new File(root, 'src/main/AndroidManifest.xml')
def appRes = new File(root, 'src/main/res')
def newest = [manifest, new File(root, 'android-libs/target/resolved.txt'), new File(root, 'app/prepare.groovy')]*.lastModified().max()
if (appRes.exists()) appRes.eachFileRecurse { newest = Math.max(newest, it.lastModified()) }
def rGen = new File(target, 'r-gen')
if (!apk.exists() || !rGen.exists() || apk.lastModified() < newest) {
    def libsRes = new File(root, 'android-libs/target/android-res')
    def packages = new File(libsRes, 'packages.txt').readLines()*.trim().findAll { it }
    def resDirs = []
    def fixed = new File(target, 'lib-res')
    fixed.deleteDir()
    // aapt 1 fixes: <id name="x"/> becomes <item type="id" name="x"/>; attributes that API 29's
    // framework-res lacks are dropped.
    def frameworkAttrs = null
    def missingAttr = { String attr ->
        if (frameworkAttrs == null) {
            frameworkAttrs = ['aapt', 'dump', 'resources', '/usr/share/android-framework-res/framework-res.apk'].execute().text
                    .readLines().findAll { it.contains(':attr/') }.collect { (it =~ /android:attr\/(\w+)/)[0][1] } as Set
        }
        !(attr in frameworkAttrs)
    }
    packages.each { line ->
        def (tag, pkg) = line.split(' ')
        def src = new File(libsRes, "$tag/res")
        if (!src.exists()) return
        def dst = new File(fixed, "$tag/res")
        // aapt2's <macro> values are put in place of their @macro/ references.
        def macros = [:]
        src.eachFileRecurse(groovy.io.FileType.FILES) { f ->
            if (f.name.endsWith('.xml')) (f.getText('UTF-8') =~ /<macro name="(\w+)">([^<]*)<\/macro>/).each { macros[it[1]] = it[2] }
        }
        src.eachFileRecurse(groovy.io.FileType.FILES) { f ->
            // API 29's framework-res can't link resources for newer APIs.
            if (f.parentFile.name =~ /-v(3\d)\b/) return
            def out = new File(dst, src.toPath().relativize(f.toPath()).toString())
            out.parentFile.mkdirs()
            if (f.name.endsWith('.xml')) {
                def text = f.getText('UTF-8')
                text = text.replaceAll(/<id\s+name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
                text = text.replaceAll(/<macro name="\w+">[^<]*<\/macro>/, '')
                text = text.replace('"@id/', '"@+id/')
                text = text.replaceAll(/<dimen name="(\w+)">([\d.]+%)<\/dimen>/, '<item name="$1" type="dimen" format="fraction">$2</item>')
                text = text.replaceAll(/@macro\/(\w+)/) { all, name -> macros[name] ?: all }
                text = text.replaceAll(/<attr format="\w+" name="(android:\w+)"\/>/, '<attr name="$1"/>')
                text = text.replaceAll(/<item\s+name="android:(\w+)"[^>]*>[^<]*<\/item>/) { all, attr -> missingAttr(attr) ? '' : all }
                text = text.replaceAll(/<attr\s+(?:format="\w+"\s+)?name="android:(\w+)"[^>]*\/>/) { all, attr -> missingAttr(attr) ? '' : all }
                text = text.replaceAll(/\s+android:(\w+)="[^"]*"/) { all, attr -> missingAttr(attr) ? '' : all }
                out.setText(text, 'UTF-8')
            } else out.bytes = f.bytes
        }
        resDirs << dst
    }
    rGen.deleteDir()
    rGen.mkdirs()
    def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors', '-M', manifest.path,
               '-I', '/usr/share/android-framework-res/framework-res.apk', '-F', apk.path, '-J', rGen.path,
               '--min-sdk-version', '24', '--target-sdk-version', '35',
               // co.calrato.data.promissory's R is named by its DTOs and has no committed R.java.
               '--extra-packages', (packages.collect { it.split(' ')[1] } + 'co.calrato.data.promissory').unique().join(':')]
    if (appRes.exists()) cmd += ['-S', appRes.path]
    resDirs.each { cmd += ['-S', it.path] }
    def proc = cmd.execute()
    def err = new StringBuffer()
    proc.consumeProcessErrorStream(err)
    proc.inputStream.text
    if (proc.waitFor() != 0) throw new IllegalStateException("aapt failed:\n$err")

    // Committed R.java files keep their ids: check aapt's, then drop aapt's copy of those packages.
    def readR = { File f ->
        def out = [:]
        def type = null
        (f.text =~ /class\s+(\w+)\s*\{|int\s+(\w+)\s*=\s*(0x[0-9a-fA-F]+|-?\d+)\s*;/).each { all, cls, name, value ->
            if (cls) { if (cls != 'R') type = cls }
            else out["$type/$name".toString()] = Long.decode(value).intValue()
        }
        out
    }
    def ids = readR(new File(rGen, 'co/calrato/hamrah/plus/R.java'))
    def clashes = []
    new File(root, 'src/main/java').eachFileRecurse(groovy.io.FileType.FILES) { f ->
        if (f.name != 'R.java') return
        readR(f).each { k, v -> if (ids[k] != v) clashes << "${f.path.substring(root.path.length() + 1)}: $k $v (aapt: ${ids[k]})" }
        def pkg = (f.text =~ /package\s+([\w.]+)/)[0][1]
        new File(rGen, pkg.replace('.', '/') + '/R.java').delete()
    }
    if (clashes) {
        new File(target, 'r-id-mismatches.txt').text = clashes.join('\n') + '\n'
        rGen.deleteDir()
        throw new IllegalStateException("${clashes.size()} committed R ids differ from aapt's: see target/r-id-mismatches.txt")
    }

}
rGen.eachFileRecurse(groovy.io.FileType.FILES) { f ->
    def d = new File(staged, 'r/' + rGen.toPath().relativize(f.toPath())); d.parentFile.mkdirs(); d.bytes = f.bytes
}

def testConfig = new File(target, 'test-classes/com/android/tools/test_config.properties')
testConfig.parentFile.mkdirs()
testConfig.text = """android_merged_manifest=${manifest.path}
android_resource_apk=${apk.path}
android_custom_package=co.calrato.hamrah.plus
"""
