/*
 * Keeps one process-wide holder of the local public key, of the cipher used for key negotiation,
 * and of the symmetric algorithm chosen for later traffic. initAlgorithms reads the server address
 * config and picks the asymmetric type (RSA by default) and the symmetric type (RC4 by default),
 * then builds the matching cipher object. Key access goes through a PublicKeyHolder that is loaded
 * from the app context on first use or by initKeyHolder.
 */
package com.qiyukf;

import android.content.Context;

import com.qiyukf.nimlib.push.packet.asymmetric.AsymmetricType;
import com.qiyukf.nimlib.push.packet.symmetry.SymmetryType;
import com.qiyukf.nimlib.sdk.ServerAddresses;

import java.security.PublicKey;

/**
 * 密钥、加密算法管理器
 */
public class EncryptionManager {
    private AsymmetricType asymmetricType; // 协商密钥加密的算法
    private SymmetryType symmetryType; // 密钥协商获得密钥后通信加密的算法

    // lockObj
    private static Object lock = new Object();

    /**
     * Declared volatile so that the double-checked locking in getInstance never hands out a partly
     * built instance; only the first caller's context is kept.
     */
    private static volatile EncryptionManager instance;
    private Context appContext;

    private PublicKeyHolder keyHolder;
    private com.qiyukf.nimlib.push.packet.asymmetric.a_2 asymmetricCipher;

    public static EncryptionManager getInstance(Context context) {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new EncryptionManager(context);
                }
            }
        }
        return instance;
    }

    private EncryptionManager(Context context) {
        appContext = context;
    }

    public com.qiyukf.nimlib.push.packet.asymmetric.a_2 getAsymmetricCipher() {
        return asymmetricCipher;
    }

    /**
     * Loads the key holder lazily, so this works before initKeyHolder has run.
     */
    public PublicKey getPublicKey() {
        if (keyHolder == null) {
            keyHolder = PublicKeyHolder.load(appContext);
        }
        return keyHolder.publicKey;
    }

    /**
     * getServerPublicKey and getCipherVersion need initAlgorithms to run first; until then the
     * cipher field is null.
     */
    public PublicKey getServerPublicKey() {
        return asymmetricCipher.c;
    }

    public SymmetryType getSymmetryType() {
        return symmetryType;
    }

    /**
     * 初始化算法
     */
    public void initAlgorithms() {
        ServerAddresses serverAddresses = com.qiyukf.nimlib.b_2.e();
        if (serverAddresses == null || serverAddresses.negoKeyNeca == null) {
            asymmetricType = AsymmetricType.RSA;
        } else {
            asymmetricType = serverAddresses.negoKeyNeca;
        }

        serverAddresses = com.qiyukf.nimlib.b_2.e();
        if (serverAddresses == null || serverAddresses.commEnca == null) {
            symmetryType = SymmetryType.RC4;
        } else {
            symmetryType = serverAddresses.commEnca;
        }

        // RSA_OAEP_1 and RSA_OAEP_256 pass their own type on, SM2 gets a separate implementation,
        // and RSA or any other value builds the RSA variant.
        switch (asymmetricType) {
            case RSA_OAEP_1:
            case RSA_OAEP_256:
                asymmetricCipher = new com.qiyukf.nimlib.push.packet.asymmetric.b_2(appContext, asymmetricType);
                break;
            case SM2:
                asymmetricCipher = new com.qiyukf.nimlib.push.packet.asymmetric.c_2(appContext);
                break;
            default:
                asymmetricCipher = new com.qiyukf.nimlib.push.packet.asymmetric.b_2(appContext, AsymmetricType.RSA);
                break;
        }
    }

    public void initKeyHolder() {
        keyHolder = PublicKeyHolder.load(appContext);
    }

    /**
     * refreshKey, getKeyVersion and updateKey need the holder loaded through initKeyHolder or
     * getPublicKey, because keyHolder starts out null.
     */
    public void refreshKey() {
        keyHolder.refresh();
    }

    public int getCipherVersion() {
        return asymmetricCipher.b;
    }

    public int getKeyVersion() {
        return keyHolder.version;
    }

    public AsymmetricType getAsymmetricType() {
        return asymmetricType;
    }

    /**
     * 更新密钥
     */
    public void updateKey(final int version, final byte[] content, long expire) {
        keyHolder.update(version, content, expire);
    }

}
