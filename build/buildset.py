#!/usr/bin/env python3
"""Finds the largest set of the tree's .java files that compiles together (javac, dropping the files
with errors until none is left), and writes the rest into the pom's BUILD-SET-EXCLUDES block.
Run from the project's root: build/buildset.py  (it runs `mvn clean process-sources` first for the AAR
classes, R and Kotlin). It names the first-commit files that were in the build and fell out: mend those.
"$" becomes "?" in the patterns: Maven reads "$$" in a pom as an escape."""
import glob, os, re, subprocess, sys

ROOTS = ["src/main/java", "stubs/java", "target/generated-sources/r", "target/generated-sources/aidl"]
# From a clean target: target/classes must hold only the AARs' and Kotlin's classes, not the app's
# classes of an earlier build, or javac would find there what the sources no longer give.
subprocess.run(["mvn", "-q", "-o", "clean", "process-sources"], check=True)
subprocess.run(["mvn", "-q", "-o", "dependency:build-classpath", "-Dmdep.outputFile=target/cp.txt",
                "-Dmdep.includeScope=compile"], check=True, stdout=subprocess.DEVNULL)
cp = open("target/cp.txt").read().strip() + ":target/classes"
pom = open("pom.xml").read()
block = re.search(r"<!-- BUILD-SET-EXCLUDES:BEGIN[^\n]*\n(.*?)\s*<!-- BUILD-SET-EXCLUDES:END", pom, re.S).group(1)
before = set(re.findall(r"<exclude>(.*?)</exclude>", block))
files = {}
for root in ROOTS:
    for f in glob.glob(root + "/**/*.java", recursive=True):
        files[f] = f[len(root) + 1:]
keep = {f for f in files if not f.endswith(".2.java")}  # a second copy of a class: out until merged
while True:
    with open("target/buildset-files", "w") as out:
        out.write("\n".join(sorted(keep)))
    r = subprocess.run(["javac", "-J-Xmx8g", "-d", "target/buildset-classes", "-cp", cp, "-proc:none", "-nowarn",
                        "-Xmaxerrs", "1000000", "-implicit:none", "-encoding", "UTF-8", "-source", "17",
                        "-target", "17", "-XDshould-stop.ifError=FLOW", "@target/buildset-files"],
                       capture_output=True, text=True)
    bad = {os.path.relpath(m, ".") for m in re.findall(r"^(\S+?\.java):\d+: error:", r.stderr, re.M)} & keep
    print(len(keep), "files,", len(bad), "with errors", flush=True)
    if not bad:
        if r.returncode:
            sys.exit(r.stderr[-3000:])
        break
    keep -= bad
out = sorted(files[f].replace("$", "?") for f in files if f not in keep)
fell = sorted(p for p in out if p not in before and not p.endswith(".2.java") and os.path.exists("src/main/java/" + p.replace("?", "$"))
              and subprocess.run(["git", "cat-file", "-e", "a1ab726:src/main/java/" + p.replace("?", "$")],
                                 capture_output=True).returncode == 0)
lines = "".join(f"            <exclude>{p}</exclude>\n" for p in out)
pom = re.sub(r"(<!-- BUILD-SET-EXCLUDES:BEGIN[^\n]*\n)(.*?)(\s*<!-- BUILD-SET-EXCLUDES:END)",
             lambda m: m.group(1) + lines.rstrip("\n") + m.group(3), pom, flags=re.S)
open("pom.xml", "w").write(pom)
print(len(out), "files excluded")
if fell:
    print("first-commit files that fell out of the build (mend them):\n  " + "\n  ".join(fell))
