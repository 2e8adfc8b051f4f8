/*
 * Supplies shared string constants: two literal action strings, three strings built from byte
 * arrays, and nine blank final fields filled once when the class is initialized. The static block
 * passes each of its 76 byte tables, in order, to AppUtils.decryptBytes with emptyKeyA and wraps
 * each result in a String using the platform default charset. Nine results are stored and the rest
 * are dropped. Nothing is reassigned afterwards, and the JVM finishes the block before another
 * thread can read a non-constant field.
 */
package com.brasalin.ledcaller;

import com.brasalin.ledcaller.g.AppUtils;

/**
 * Holds only static members, so callers use the fields directly and never need an instance.
 */
public class ConfigStrings {

    /**
     * A blank final, so the compiler insists the static block assigns it exactly once. It takes
     * the result of the fourth decrypt call, table D.
     */
    public static final String typeColumn;

    /**
     * Filled from the seventh decrypt call, table G.
     */
    public static final String databaseName;

    /**
     * Filled from the nineteenth decrypt call, table S.
     */
    public static final String contentColumn;

    /**
     * Filled from the twenty-third decrypt call, table W.
     */
    public static final String displayTextFormat;

    /**
     * Filled from the thirty-fourth decrypt call, table AH.
     */
    public static final String decodedStringH;

    /**
     * Filled from the forty-third decrypt call, table AQ.
     */
    public static final String defaultContent;

    /**
     * Filled from the fifty-seventh decrypt call, table BE.
     */
    public static final String stateColumn;

    /**
     * Filled from the sixty-third decrypt call, table BK.
     */
    public static final String decodedStringK;

    /**
     * Filled from the sixty-ninth decrypt call, table BQ, which is the last call whose result is
     * kept.
     */
    public static final String tableName;

    /**
     * A compile-time constant, so other classes inline its literal when they are compiled. Reading
     * it does not trigger class initialization or any decrypt call, and changing it means
     * recompiling every class that uses it.
     */
    public static final String ACTION_CALL_ACTIVE = "com.brasalin.ledcaller.ACTION_CALL_ACTIVE";

    /**
     * Inlined the same way as ACTION_CALL_ACTIVE, so its value is fixed in callers at their
     * compile time.
     */
    public static final String ACTION_CALL_ENDED = "com.brasalin.ledcaller.ACTION_CALL_ENDED";

    /**
     * Declared before the static block on purpose: static initializers run in textual order, so
     * this field is already set when every decrypt call reads it. Moving it below the block would
     * make those calls receive null.
     */
    public static final String emptyKeyA = new String(new byte[]{});

    /**
     * Not a constant variable, because it is built from an array at run time. Reading it from
     * another class therefore runs the whole static initializer, including all 76 decrypt calls.
     */
    public static final String keyAlgorithm = new String(new byte[]{});

    /**
     * Built at class initialization the same way as keyAlgorithm, so the first access also runs
     * every decrypt call.
     */
    public static final String cipherTransformation = new String(new byte[]{});

    // Decrypts every table entry with emptyKeyA; only some results are kept in fields.
    static {
        // Each table is a fresh local array that is read only by the call right after it, so the
        // block keeps no array after it returns.
        byte[] encryptedStringA = new byte[]{};
        // The result is discarded, but the call still runs. If any call here throws, class
        // initialization fails with ExceptionInInitializerError, and later uses of the class throw
        // NoClassDefFoundError. Unstored calls therefore still decide whether the class loads at
        // all.
        new String(AppUtils.decryptBytes(encryptedStringA, emptyKeyA));
        byte[] encryptedStringB = new byte[]{};
        new String(AppUtils.decryptBytes(encryptedStringB, emptyKeyA));
        byte[] encryptedStringC = new byte[]{};
        new String(AppUtils.decryptBytes(encryptedStringC, emptyKeyA));
        byte[] encryptedStringD = new byte[]{};
        // The first call in the block whose result is kept.
        typeColumn = new String(AppUtils.decryptBytes(encryptedStringD, emptyKeyA));
        byte[] encryptedStringE = new byte[]{};
        new String(AppUtils.decryptBytes(encryptedStringE, emptyKeyA));
        byte[] encryptedStringF = new byte[]{};
        new String(AppUtils.decryptBytes(encryptedStringF, emptyKeyA));
        byte[] encryptedStringG = new byte[]{};
        // The table G result goes to databaseName. Tables E and F before it only run their calls.
        databaseName = new String(AppUtils.decryptBytes(encryptedStringG, emptyKeyA));
        byte[] encryptedStringH = new byte[]{};
        new String(AppUtils.decryptBytes(encryptedStringH, emptyKeyA));
        byte[] encryptedStringI = new byte[]{};
        new String(AppUtils.decryptBytes(encryptedStringI, emptyKeyA));
        byte[] encryptedStringJ = new byte[]{};
        new String(AppUtils.decryptBytes(encryptedStringJ, emptyKeyA));
        byte[] encryptedStringK = new byte[]{};
        new String(AppUtils.decryptBytes(encryptedStringK, emptyKeyA));
        byte[] encryptedStringL = new byte[]{};
        new String(AppUtils.decryptBytes(encryptedStringL, emptyKeyA));
        byte[] encryptedStringM = new byte[]{};
        new String(AppUtils.decryptBytes(encryptedStringM, emptyKeyA));
        byte[] encryptedStringN = new byte[]{};
        new String(AppUtils.decryptBytes(encryptedStringN, emptyKeyA));
        byte[] encryptedStringO = new byte[]{};
        new String(AppUtils.decryptBytes(encryptedStringO, emptyKeyA));
        byte[] encryptedStringP = new byte[]{};
        new String(AppUtils.decryptBytes(encryptedStringP, emptyKeyA));
        byte[] encryptedStringQ = new byte[]{};
        new String(AppUtils.decryptBytes(encryptedStringQ, emptyKeyA));
        byte[] encryptedStringR = new byte[]{};
        new String(AppUtils.decryptBytes(encryptedStringR, emptyKeyA));
        byte[] encryptedStringS = new byte[]{};
        // Twelve calls on tables H to R run between the databaseName assignment and this one, and
        // none of their results are kept.
        contentColumn = new String(AppUtils.decryptBytes(encryptedStringS, emptyKeyA));
        byte[] encryptedStringT = new byte[]{};
        new String(AppUtils.decryptBytes(encryptedStringT, emptyKeyA));
        byte[] encryptedStringU = new byte[]{};
        new String(AppUtils.decryptBytes(encryptedStringU, emptyKeyA));
        byte[] encryptedStringV = new byte[]{};
        new String(AppUtils.decryptBytes(encryptedStringV, emptyKeyA));
        byte[] encryptedStringW = new byte[]{};
        // Tables T to V are decrypted and dropped before this assignment.
        displayTextFormat = new String(AppUtils.decryptBytes(encryptedStringW, emptyKeyA));
        byte[] encryptedStringX = new byte[]{};
        new String(AppUtils.decryptBytes(encryptedStringX, emptyKeyA));
        byte[] encryptedStringY = new byte[]{};
        new String(AppUtils.decryptBytes(encryptedStringY, emptyKeyA));
        byte[] encryptedStringZ = new byte[]{};
        new String(AppUtils.decryptBytes(encryptedStringZ, emptyKeyA));
        byte[] encryptedStringAA = new byte[]{};
        new String(AppUtils.decryptBytes(encryptedStringAA, emptyKeyA));
        byte[] encryptedStringAB = new byte[]{};
        new String(AppUtils.decryptBytes(encryptedStringAB, emptyKeyA));
        byte[] encryptedStringAC = new byte[]{};
        new String(AppUtils.decryptBytes(encryptedStringAC, emptyKeyA));
        byte[] encryptedStringAD = new byte[]{};
        new String(AppUtils.decryptBytes(encryptedStringAD, emptyKeyA));
        byte[] encryptedStringAE = new byte[]{};
        new String(AppUtils.decryptBytes(encryptedStringAE, emptyKeyA));
        byte[] encryptedStringAF = new byte[]{};
        new String(AppUtils.decryptBytes(encryptedStringAF, emptyKeyA));
        byte[] encryptedStringAG = new byte[]{};
        new String(AppUtils.decryptBytes(encryptedStringAG, emptyKeyA));
        byte[] encryptedStringAH = new byte[]{};
        // This is the first stored result from the second run of letter-pair table names, AA to
        // AZ.
        decodedStringH = new String(AppUtils.decryptBytes(encryptedStringAH, emptyKeyA));
        byte[] encryptedStringAI = new byte[]{};
        new String(AppUtils.decryptBytes(encryptedStringAI, emptyKeyA));
        byte[] encryptedStringAJ = new byte[]{};
        new String(AppUtils.decryptBytes(encryptedStringAJ, emptyKeyA));
        byte[] encryptedStringAK = new byte[]{};
        new String(AppUtils.decryptBytes(encryptedStringAK, emptyKeyA));
        byte[] encryptedStringAL = new byte[]{};
        new String(AppUtils.decryptBytes(encryptedStringAL, emptyKeyA));
        byte[] encryptedStringAM = new byte[]{};
        new String(AppUtils.decryptBytes(encryptedStringAM, emptyKeyA));
        byte[] encryptedStringAN = new byte[]{};
        new String(AppUtils.decryptBytes(encryptedStringAN, emptyKeyA));
        byte[] encryptedStringAO = new byte[]{};
        new String(AppUtils.decryptBytes(encryptedStringAO, emptyKeyA));
        byte[] encryptedStringAP = new byte[]{};
        new String(AppUtils.decryptBytes(encryptedStringAP, emptyKeyA));
        byte[] encryptedStringAQ = new byte[]{};
        // Tables AI to AP, eight calls, run and are dropped before this assignment.
        defaultContent = new String(AppUtils.decryptBytes(encryptedStringAQ, emptyKeyA));
        byte[] encryptedStringAR = new byte[]{};
        new String(AppUtils.decryptBytes(encryptedStringAR, emptyKeyA));
        byte[] encryptedStringAS = new byte[]{};
        new String(AppUtils.decryptBytes(encryptedStringAS, emptyKeyA));
        byte[] encryptedStringAT = new byte[]{};
        new String(AppUtils.decryptBytes(encryptedStringAT, emptyKeyA));
        byte[] encryptedStringAU = new byte[]{};
        new String(AppUtils.decryptBytes(encryptedStringAU, emptyKeyA));
        byte[] encryptedStringAV = new byte[]{};
        new String(AppUtils.decryptBytes(encryptedStringAV, emptyKeyA));
        byte[] encryptedStringAW = new byte[]{};
        new String(AppUtils.decryptBytes(encryptedStringAW, emptyKeyA));
        byte[] encryptedStringAX = new byte[]{};
        new String(AppUtils.decryptBytes(encryptedStringAX, emptyKeyA));
        byte[] encryptedStringAY = new byte[]{};
        new String(AppUtils.decryptBytes(encryptedStringAY, emptyKeyA));
        byte[] encryptedStringAZ = new byte[]{};
        new String(AppUtils.decryptBytes(encryptedStringAZ, emptyKeyA));
        byte[] encryptedStringBA = new byte[]{};
        new String(AppUtils.decryptBytes(encryptedStringBA, emptyKeyA));
        byte[] encryptedStringBB = new byte[]{};
        new String(AppUtils.decryptBytes(encryptedStringBB, emptyKeyA));
        byte[] encryptedStringBC = new byte[]{};
        new String(AppUtils.decryptBytes(encryptedStringBC, emptyKeyA));
        byte[] encryptedStringBD = new byte[]{};
        new String(AppUtils.decryptBytes(encryptedStringBD, emptyKeyA));
        byte[] encryptedStringBE = new byte[]{};
        // This is the fifth table of the BA to BX run. Tables AR to BD, thirteen calls, come
        // before it and produce nothing stored.
        stateColumn = new String(AppUtils.decryptBytes(encryptedStringBE, emptyKeyA));
        byte[] encryptedStringBF = new byte[]{};
        new String(AppUtils.decryptBytes(encryptedStringBF, emptyKeyA));
        byte[] encryptedStringBG = new byte[]{};
        new String(AppUtils.decryptBytes(encryptedStringBG, emptyKeyA));
        byte[] encryptedStringBH = new byte[]{};
        new String(AppUtils.decryptBytes(encryptedStringBH, emptyKeyA));
        byte[] encryptedStringBI = new byte[]{};
        new String(AppUtils.decryptBytes(encryptedStringBI, emptyKeyA));
        byte[] encryptedStringBJ = new byte[]{};
        new String(AppUtils.decryptBytes(encryptedStringBJ, emptyKeyA));
        byte[] encryptedStringBK = new byte[]{};
        // Tables BF to BJ are decrypted and dropped in between.
        decodedStringK = new String(AppUtils.decryptBytes(encryptedStringBK, emptyKeyA));
        byte[] encryptedStringBL = new byte[]{};
        new String(AppUtils.decryptBytes(encryptedStringBL, emptyKeyA));
        byte[] encryptedStringBM = new byte[]{};
        new String(AppUtils.decryptBytes(encryptedStringBM, emptyKeyA));
        byte[] encryptedStringBN = new byte[]{};
        new String(AppUtils.decryptBytes(encryptedStringBN, emptyKeyA));
        byte[] encryptedStringBO = new byte[]{};
        new String(AppUtils.decryptBytes(encryptedStringBO, emptyKeyA));
        byte[] encryptedStringBP = new byte[]{};
        new String(AppUtils.decryptBytes(encryptedStringBP, emptyKeyA));
        byte[] encryptedStringBQ = new byte[]{};
        // Tables BL to BP precede this one. After it, seven more calls run whose results are never
        // stored.
        tableName = new String(AppUtils.decryptBytes(encryptedStringBQ, emptyKeyA));
        byte[] encryptedStringBR = new byte[]{};
        new String(AppUtils.decryptBytes(encryptedStringBR, emptyKeyA));
        byte[] encryptedStringBS = new byte[]{};
        new String(AppUtils.decryptBytes(encryptedStringBS, emptyKeyA));
        byte[] encryptedStringBT = new byte[]{};
        new String(AppUtils.decryptBytes(encryptedStringBT, emptyKeyA));
        byte[] encryptedStringBU = new byte[]{};
        new String(AppUtils.decryptBytes(encryptedStringBU, emptyKeyA));
        byte[] encryptedStringBV = new byte[]{};
        new String(AppUtils.decryptBytes(encryptedStringBV, emptyKeyA));
        byte[] encryptedStringBW = new byte[]{};
        new String(AppUtils.decryptBytes(encryptedStringBW, emptyKeyA));
        byte[] encryptedStringBX = new byte[]{};
        // This is the seventy-sixth and final call. When it returns, the block completes, all nine
        // blank finals are definitely assigned, and the class counts as initialized.
        new String(AppUtils.decryptBytes(encryptedStringBX, emptyKeyA));
    }
}
