#!/usr/bin/env python3
"""Gives the served AMap location jar's AMapLocation the one AMap location 1.x member that the old com.lanvarex
LocationService calls and the jar lacks: getAMapException(), the fix's error as 1.x's AMapLocException
(stubs/java), made of the jar's own getErrorCode() and getErrorInfo(). Copies the jar's AMapLocation.class,
adds that method to it, and writes it under CLASSES_DIR, which is ahead of the jar on the classpath.
Usage: build/amap-location.py LOCATION_JAR CLASSES_DIR"""
import os, struct, sys, zipfile

NAME = "com/amap/api/location/AMapLocation.class"
EXC = "com/amap/api/location/core/AMapLocException"
SIZES = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}


def members(data, pos):
    """Skips a fields or methods table at pos; answers the position after it."""
    count, pos = struct.unpack(">H", data[pos:pos + 2])[0], pos + 2
    for _ in range(count):
        attrs, pos = struct.unpack(">H", data[pos + 6:pos + 8])[0], pos + 8
        for _ in range(attrs):
            pos += 6 + struct.unpack(">I", data[pos + 2:pos + 6])[0]
    return pos


def patch(data):
    count = struct.unpack(">H", data[8:10])[0]
    pos, i = 10, 1
    while i < count:
        tag = data[pos]
        pos += 3 + struct.unpack(">H", data[pos + 1:pos + 3])[0] if tag == 1 else 1 + SIZES[tag]
        i += 2 if tag in (5, 6) else 1
    pool, new = data[10:pos], []

    def add(tag, *refs, text=None):
        new.append(bytes([tag]) + (struct.pack(">H", len(text)) + text.encode() if text else struct.pack(">%dH" % len(refs), *refs)))
        return count + len(new) - 1

    this = struct.unpack(">H", data[pos + 2:pos + 4])[0]  # this_class, after access_flags
    exc = add(7, add(1, text=EXC))
    init = add(10, exc, add(12, add(1, text="<init>"), add(1, text="(ILjava/lang/String;)V")))
    code_of = add(10, this, add(12, add(1, text="getErrorCode"), add(1, text="()I")))
    info_of = add(10, this, add(12, add(1, text="getErrorInfo"), add(1, text="()Ljava/lang/String;")))
    name, desc, code = add(1, text="getAMapException"), add(1, text="()L%s;" % EXC), add(1, text="Code")
    # new EXC; dup; aload_0; invokevirtual getErrorCode; aload_0; invokevirtual getErrorInfo; invokespecial <init>; areturn
    body = struct.pack(">BHBBBHBBHBHB", 0xbb, exc, 0x59, 0x2a, 0xb6, code_of, 0x2a, 0xb6, info_of, 0xb7, init, 0xb0)
    attr = struct.pack(">HHI", 4, 1, len(body)) + body + struct.pack(">HH", 0, 0)  # max_stack 4, max_locals 1
    method = struct.pack(">HHHHHI", 0x0001, name, desc, 1, code, len(attr)) + attr
    head = pos + 6
    head += 2 + 2 * struct.unpack(">H", data[head:head + 2])[0]  # interfaces
    methods = members(data, head)
    end = members(data, methods)
    return (data[:8] + struct.pack(">H", count + len(new)) + pool + b"".join(new) + data[pos:methods]
            + struct.pack(">H", struct.unpack(">H", data[methods:methods + 2])[0] + 1) + data[methods + 2:end]
            + method + data[end:])


out = os.path.join(sys.argv[2], NAME)
os.makedirs(os.path.dirname(out), exist_ok=True)
with zipfile.ZipFile(sys.argv[1]) as jar:
    data = patch(jar.read(NAME))
if not os.path.exists(out) or open(out, "rb").read() != data:  # unchanged: javac sees no new class
    open(out, "wb").write(data)
