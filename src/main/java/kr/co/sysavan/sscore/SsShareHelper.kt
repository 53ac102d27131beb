/*
 * Finds other installed apps that answer an intent action, keeps those whose signing certificates
 * pass isTrustedSibling, and reads their content providers; it also wraps this app's default
 * SharedPreferences. Discovered package names flow through the signature check and then to
 * queryProviderCursor. AppContext.initialize must have run first, since every member reads
 * AppContext.sharedApplication.
 */
package kr.co.sysavan.sscore

import android.content.Intent
import android.content.pm.Signature
import android.net.Uri
import android.preference.PreferenceManager
import android.text.TextUtils
import androidx.core.content.pm.PackageInfoCompat
import java.io.IOException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.LinkedHashSet
import java.util.Locale

object SsShareHelper {
    @JvmStatic
    val logger: SsLogger by lazy { SsLogger(javaClass.simpleName) }
    val PREF_COLUMNS: Array<String> = arrayOf<String>("k" , "v")

    val prefsForValue by lazy { PreferenceManager.getDefaultSharedPreferences( AppContext.sharedApplication ) }

    /**
     * These are MD5 fingerprints in the uppercase, colon-separated form that hasTrustedSignature
     * produces; a sibling whose signature digests to any of them passes.
     */
    val signatureHashes = setOf(
            "BD:6F:05:2B:92:93:B4:A6:9B:CA:60:52:C6:FE:28:B8",
            "A4:F6:2D:07:59:F2:D8:F0:CE:8E:65:83:49:30:9E:75",

            "2F:19:DE:2A:41:EE:19:A8:21:CB:CA:6E:40:7E:F4:E3",
            "54:2F:DE:0E:E2:DE:42:84:FB:18:7D:10:1E:34:EF:D5",
            "81:AE:6B:46:CF:5E:97:E0:9A:35:B9:F8:6A:06:6C:B3",
            "6D:36:FC:04:4B:9F:D3:0D:48:16:65:1F:7B:DD:C0:A8",
            "EA:53:0E:2F:58:09:78:05:78:CC:BC:E4:AF:A1:34:24",
            "7C:73:73:3B:1E:7F:A4:10:F9:D8:EE:C2:2A:C9:DC:FD",
            "CF:66:FB:C7:34:EC:40:95:E3:B9:9E:3B:B9:08:4C:8D",
            "82:1D:E9:E9:2E:56:29:13:61:C7:28:BA:1F:9D:5B:2B",
            "19:F8:12:95:DE:1F:BC:2E:05:6A:12:83:AE:CC:BF:6D",
            "0B:D6:BB:38:ED:59:8A:95:0B:CC:8C:AC:03:33:65:57"
            )




    @JvmStatic
    fun getPackagesByIntentAction(
        intentAction: String )
           = AppContext.sharedApplication
                 .packageManager.let {
                        // The same intent is matched against both content providers and
                        // activities, so an app declaring either one is found.
                        val intent = Intent(intentAction)
                        val providerPkgs = it.queryIntentContentProviders(intent,
                                0)
                                   .map{ it.providerInfo.packageName }
                        // Activity packages come first, then provider packages. The LinkedHashSet
                        // at the end drops repeats but keeps that order, so an app matching both
                        // appears once.
                        it.queryIntentActivities(intent,
                                0)
                                   .map{ it.activityInfo.packageName } + providerPkgs
                   }
             .let { pkgs ->
                    logger.info("Use check signature : $CHECK_SIGNATURE")
                    // This app is removed so it never queries itself. With CHECK_SIGNATURE true,
                    // every remaining package must pass isTrustedSibling.
                    val mine = AppContext.sharedApplication.packageName
                    // how many should I check signature per one Activity ?
                    pkgs.filter { it != mine }.filter {  pkg ->
                        if (!CHECK_SIGNATURE) true
                        else isTrustedSibling( pkg )
                            }
                }
               .let { LinkedHashSet( it ) }


    /**
     * A sibling app passes when its single signer is this app's first signer, or when one of its
     * signatures is trusted (hasTrustedSignature).
     */
    @JvmStatic
    fun isTrustedSibling( pkgName: String ): Boolean {
                                val mine = AppContext.sharedApplication.packageName
                                return try {
                                    val targetPkgSignatures = getPackageSignatures( pkgName )
                                    val thisAppSignatures = getPackageSignatures( mine )

                                    // An empty target array fails both tests and gives false. If
                                    // this app's own array is empty, indexing [0] throws and the
                                    // catch returns false.
                                    if(targetPkgSignatures.size == 1
                                        && targetPkgSignatures[0] == thisAppSignatures[0]) true
                                    else targetPkgSignatures.hasTrustedSignature()
                                }
                                catch (e:Exception) {
                                    logger.error( "", e )
                                    false
                                }
    }


    /**
     * Any failure, such as a package that is not installed, becomes an empty array instead of an
     * exception.
     */
    fun getPackageSignatures( pkgName: String ) =
         runCatching{
                PackageInfoCompat.getSignatures(AppContext.sharedApplication
                        .packageManager,
                        pkgName)
                    .toTypedArray()
            }.getOrElse{ arrayOf<Signature>() }


    /**
     * Each signature is digested to 16 bytes and printed as two uppercase hex digits per byte,
     * joined by colons; for example, bytes 0x0a and 0xff give "0A:FF". The result is true if any
     * entry is in signatureHashes and false for an empty array.
     */
    @Throws(IOException::class, NoSuchAlgorithmException::class)
    fun Array<Signature>.hasTrustedSignature( ) =
                 this.map{ it.toByteArray() }
                 .map{ bytes -> MessageDigest.getInstance("MD5").run { update(bytes); digest() } }
                 .map{ it.joinToString(":") { b -> "%02x".format(b) } .uppercase( Locale.ROOT) }
                 .any { signatureHashes.contains(it) }


    private const val CHECK_SIGNATURE = true


    fun queryProviderCursor(
        pkgName: String,
        table: String? = null, projection: Array<String>? = null,
        selection: String? = null, selectionArgs: Array<String>? = null,
        sortOrder: String? = null
    ) = ("content://$pkgName.ssipdp" + if(TextUtils.isEmpty(table)) "" else "/$table")
            .let{ AppContext.sharedApplication.contentResolver.query(Uri.parse(it),
                projection, selection, selectionArgs, sortOrder) }


    /**
     * Passes key straight through as the table path, so unlike queryByKeyFlow it adds no
     * ss_keyvalue_v1 prefix.
     */
    @JvmStatic
    fun queryKeyValueCursor(
        pkgName: String,key: String)
         = queryProviderCursor(pkgName,key,null, null,
                                    null,null )



    @Synchronized
    fun getPreference( key:String, defaultVal:String? ): String? {
        val value = prefsForValue.getString(key,defaultVal)

        return value ?: defaultVal
    }

    @Synchronized
    fun putPreference(key:String, value:String) {
        prefsForValue.edit().run {
            putString( key, value)
            // apply updates the in-memory value at once, so getPreference sees it immediately,
            // while the disk write happens in the background.
            apply()
        }
    }
}
