#!/usr/bin/env python3
"""Writes the pom's build-set block: the first-commit .java files not in the given in-build list.
Usage: build/set-excludes.py IN_BUILD_LIST  (paths as src/main/java/...; one a line).
"$" becomes "?" in the patterns: Maven reads "$$" in a pom as an escape."""
import subprocess, sys, re
inb = set(open(sys.argv[1]).read().split())
files = subprocess.run(["git", "ls-tree", "-r", "--name-only", "a1ab726", "src/main/java"],
                       capture_output=True, text=True).stdout.split()
out = [f[len("src/main/java/"):].replace("$", "?") for f in files if f.endswith(".java") and f not in inb]
pom = open("pom.xml").read()
block = "".join(f"            <exclude>{f}</exclude>\n" for f in sorted(out))
pom = re.sub(r"(<!-- BUILD-SET-EXCLUDES:BEGIN[^\n]*\n)(.*?)(\s*<!-- BUILD-SET-EXCLUDES:END)",
             lambda m: m.group(1) + block.rstrip("\n") + m.group(3), pom, flags=re.S)
open("pom.xml", "w").write(pom)
print(len(out), "excluded")
