// Fails the build when aapt's R for the app package lacks a field of a committed R.java, or gives
// it another id. Inputs: properties['srcDir'] (the committed sources) and properties['genDir']
// (aapt's -J output).

def fieldsOf(File file) {
    def fields = [:]
    def type = null
    def matcher = file.text =~ /class\s+(\w+)\s*\{|int\s+(\w+)\s*=\s*(0x[0-9a-fA-F]+|-?\d+)\s*;/
    matcher.each { all, cls, name, value ->
        if (cls) {
            if (cls != 'R') type = cls
        } else {
            fields["${type}.${name}".toString()] = Long.decode(value).intValue()
        }
    }
    fields
}

def srcDir = new File(properties['srcDir'].toString())
def aaptR = new File(properties['genDir'].toString(), 'co/calrato/hamrah/plus/R.java')
if (!aaptR.file) throw new IllegalStateException("aapt wrote no R.java at ${aaptR}")
def generated = fieldsOf(aaptR)

def problems = []
def committed = 0
srcDir.eachFileRecurse { File file ->
    if (file.name != 'R.java' || file.canonicalPath == aaptR.canonicalPath) return
    fieldsOf(file).each { key, id ->
        committed++
        def got = generated[key]
        if (got == null) problems << "${file}: ${key} is missing in aapt's R"
        else if (got != id) problems << String.format('%s: %s is 0x%08x in aapt\'s R, committed 0x%08x', file, key, got, id)
    }
}
if (committed == 0) throw new IllegalStateException("no committed R.java under ${srcDir}")
if (problems) throw new IllegalStateException("aapt's resource ids differ from the committed R.java files:\n" + problems.join('\n'))
println "check-r-ids: ${committed} committed R fields match aapt's ids"
