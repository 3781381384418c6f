#!/usr/bin/env python3
"""Writes a sample SVP home and firmware media to try the programs on (see README.md).

    python3 samples/make_sample.py DIR [GUM_PORT]

DIR/svp is the SVP home: two managed units, DKC1 (ready, its GUM at 127.0.0.1:GUM_PORT) and DKC2
(a function in error), the SVP's supervisor.properties, the storage device list's settings, its log
folders and the web host's working directory oss/jetty. DIR/media is the firmware media for DKC1 and
'DIR/svp\\wk\\Supervisor\\rmapi\\PreCheck.ini' is PreCheck's input. The code joins Windows paths
with backslashes; on Linux each such path is a single file name, so the files stand where it looks.
"""
import io, os, sys, zipfile

FUNCBIT_MULTI = 'com.hitachi.lanvivan.funcbit.service.multi'


def write(path, text, mode='w'):
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, mode) as f:
        f.write(text)


def main(out, gum_port):
    svp = os.path.join(os.path.abspath(out), 'svp')
    home = svp + os.sep
    write(home + 'wk\\supervisor\\DkcMan\\cnf\\dkclist.txt', 'DKC1\nDKC2\n')
    write(home + 'wk\\supervisor\\DkcMan\\cnf\\setting.properties', 'com.hitachi.lanvivan.resource.disk=1\n')
    write(home + 'wk\\supervisor\\supervisor.properties', 'version=83-01-01\n%s=true\n' % FUNCBIT_MULTI)
    write(home + 'DKC1\\supervisor.properties', '%s=true\n' % FUNCBIT_MULTI)
    unit = 'com.hitachi.lanvivan.'
    write(home + 'DKC1\\dkc.properties', ''.join(l + '\n' for l in [
        unit + 'storage.dkcid=DKC1', unit + 'storage.model=M1', unit + 'storage.serialnumber=410001',
        unit + 'storage.nickname=Tokyo-01', unit + 'storage.description=Main storage', unit + 'service=enable',
        unit + 'software.version=83-01-01', unit + 'config.version=01/02',
        unit + 'type.gum1=IPv4', unit + 'addr.gum1=127.0.0.1:%d' % gum_port,
        unit + 'type.gum2=IPv4', unit + 'addr.gum2=127.0.0.1:%d' % gum_port,
        'gum.user=maintenance', 'gum.password=secret', 'status=1',
        'function.1=F01,1,', 'function.2=F02,4,21041-005010', 'function.3=F03,2,']))
    write(home + 'DKC2\\dkc.properties', ''.join(l + '\n' for l in [
        unit + 'storage.dkcid=DKC2', unit + 'storage.model=M2', unit + 'storage.serialnumber=410002',
        unit + 'storage.nickname=Osaka-01', unit + 'software.version=83-01-00', 'status=4',
        'function.1=F01,3,', 'function.2=F02,6,21041-005020']))
    write(os.path.join(svp, 'wk', 'supervisor', 'sdlist', 'cnf', 'setting.properties'),
          'debugLog=false\nserverIPAddress=127.0.0.1,127.0.0.1\n')
    for folder in (['oss', 'jetty'], ['wk', 'supervisor', 'comweb', 'logs'], ['wk', 'supervisor', 'sdl']):
        os.makedirs(os.path.join(svp, *folder), exist_ok=True)

    # the media: productname.inf and, beside it, the micro with its checksum in the .inf
    media = os.path.join(os.path.abspath(out), 'media')
    write(media + '\\software\\productname.inf', 'ProductName=SVP Firmware\nVersion=83-01-01\n')
    data = io.BytesIO()
    with zipfile.ZipFile(data, 'w') as z:
        z.writestr('supervisor.properties', 'version=83-01-01\n%s=true\n' % FUNCBIT_MULTI)
    micro = data.getvalue()
    checksum = bytearray(4)
    for i, b in enumerate(micro):
        checksum[i % 4] ^= b
    beside = os.path.dirname(media)
    write(os.path.join(beside, 'svp_cd.zip'), micro, 'wb')
    write(os.path.join(beside, 'svp_cd.inf'), bytes(20) + bytes(checksum) + bytes(8), 'wb')

    write(svp + '\\wk\\Supervisor\\rmapi\\PreCheck.ini', 'DkcId=DKC1\nMediaFullPath=%s\n' % media)
    print(svp)


if __name__ == '__main__':
    main(sys.argv[1], int(sys.argv[2]) if len(sys.argv) > 2 else 8443)
