#!/usr/bin/env python3
"""Writes a placeholder for each sound clip named in build/voice-clips into OUT_DIR, an assets dir that
build/aar.sh gives aapt: a .wav is 0.2 s of a 440 Hz tone in the format AudioPlayUtil plays (a 44-byte header,
then 8000 Hz stereo 16-bit PCM); a .mp3 is a copy of build/tone.mp3, a short tone of the same pitch.
Usage: build/voice-clips.py LIST OUT_DIR"""
import itertools, math, os, re, shutil, struct, sys, wave

ROOT = os.path.dirname(os.path.abspath(__file__))
RATE = 8000
TONE = b"".join(struct.pack("<h", int(8000 * math.sin(2 * math.pi * 440 * i / RATE))) * 2 for i in range(RATE // 5))


def names(pattern):
    """Each name a pattern stands for: {a|b} is each word, {1-99} each number of the range."""
    parts = re.split(r"\{([^}]*)\}", pattern)
    choices = []
    for i, part in enumerate(parts):
        if i % 2 == 0:
            choices.append([part])
        elif re.fullmatch(r"\d+-\d+", part):
            low, high = map(int, part.split("-"))
            choices.append([str(n) for n in range(low, high + 1)])
        else:
            choices.append(part.split("|"))
    return ["".join(c) for c in itertools.product(*choices)]


def main(listing, out):
    shutil.rmtree(out, ignore_errors=True)
    for line in open(listing, encoding="utf-8"):
        line = line.strip()
        if not line or line.startswith("#"):
            continue
        for name in names(line):
            path = os.path.join(out, name)
            os.makedirs(os.path.dirname(path), exist_ok=True)
            if name.endswith(".mp3"):
                shutil.copyfile(os.path.join(ROOT, "tone.mp3"), path)
                continue
            with wave.open(path, "wb") as clip:
                clip.setnchannels(2)
                clip.setsampwidth(2)
                clip.setframerate(RATE)
                clip.writeframes(TONE)


if __name__ == "__main__":
    main(*sys.argv[1:3])
