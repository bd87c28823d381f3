/*
 * Embeds an XMP packet in an existing file by rewriting the file in place. The file is first
 * copied to a sibling named temp and then deleted. The copy is streamed back through
 * GIFMeta.insertXMPApplicationBlock into a newly created file at the original path. The packet is
 * built from the title and document ID constants plus a fresh random string, which fills its
 * web-statement and rights fields. If the rewrite throws, the temp copy is copied back over the
 * file and the exception propagates; the temp file is deleted in every case.
 */
package com.pritezo.gifencoder.utils.xmp

import com.pritezo.gifencoder.utils.RandomString
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

const val TITLE = "Happy Birthday GIFs with Name Maker"
const val DOCUMENT_ID = "birthday.greeting.cards.gifs"

@Throws(IOException::class)
fun addXMPtoFile(file: File) {
	// The temp name is fixed, so an existing file called temp in the same directory is overwritten
	// by the copy.
	val tempFile = File(file.parent, "temp")
	// copy to temp
	file.copyTo(tempFile, true)
	// delete source
	file.delete()

	// With the defaults this gives 32 characters from A-Z, a-z and 0-9, freshly drawn for each
	// call.
	val packageName = RandomString().nextString()
	val xmpData = """
<x:xmpmeta xmlns:x="adobe:ns:meta/" x:xmptk="XMP Core 5.5.0">
    <rdf:RDF xmlns:rdf="http://www.w3.org/1999/02/22-rdf-syntax-ns#">
        <rdf:Description xmlns:Iptc4xmpCore="http://iptc.org/std/Iptc4xmpCore/1.0/xmlns/"
            xmlns:dc="http://purl.org/dc/elements/1.1/"
            xmlns:stRef="http://ns.adobe.com/xap/1.0/sType/ResourceRef#"
            xmlns:xmp="http://ns.adobe.com/xap/1.0/"
            xmlns:xmpMM="http://ns.adobe.com/xap/1.0/mm/"
            xmlns:xmpRights="http://ns.adobe.com/xap/1.0/rights/"
            rdf:about=""
            xmp:CreatorTool="$TITLE"
            xmpMM:DocumentID="xmp.did:$DOCUMENT_ID"
            xmpMM:InstanceID="xmp.iid:$DOCUMENT_ID"
            xmpMM:OriginalDocumentID="xmp.did:4b87df7f-29ef-e044-8911-cecd81dbdb67"
            xmpRights:Marked="True"
            xmpRights:WebStatement="https://play.google.com/store/apps/details?id=$packageName">
            <xmpRights:UsageTerms>
                <rdf:Alt>
                    <rdf:li xml:lang="x-default">Free for personal use</rdf:li>
                </rdf:Alt>
            </xmpRights:UsageTerms>
            <xmpMM:DerivedFrom stRef:documentID="samplestudio:docid:$DOCUMENT_ID"
                stRef:instanceID="xmp.iid:$DOCUMENT_ID" />
            <dc:rights>
                <rdf:Alt>
                    <rdf:li xml:lang="x-default">This gif image is made with:
                        https://play.google.com/store/apps/details?id=$packageName
                    </rdf:li>
                </rdf:Alt>
            </dc:rights>
            <dc:creator>
                <rdf:Seq>
                    <rdf:li>Sample Studio</rdf:li>
                </rdf:Seq>
            </dc:creator>
            <dc:title>
                <rdf:Alt>
                    <rdf:li xml:lang="x-default">$TITLE</rdf:li>
                </rdf:Alt>
            </dc:title>
            <Iptc4xmpCore:CreatorContactInfo Iptc4xmpCore:CiUrlWork="www.samplestudio.example" />
        </rdf:Description>
    </rdf:RDF>
</x:xmpmeta>
        """.trimIndent()
	try {
		// Recreates file empty; its bytes are rebuilt from tempFile, the only remaining copy. Both
		// streams are closed when the block ends, before tempFile is deleted.
		FileInputStream(tempFile).use { input ->
			FileOutputStream(file).use { output ->
				GIFMeta.insertXMPApplicationBlock(input, output, xmpData)
			}
		}
	} catch (e: Exception) {
		// A failed rewrite puts the original bytes back.
		tempFile.copyTo(file, true)
		// The exception is rethrown after the restore so callers still see the failure, and
		// finally still deletes temp.
		throw e
	} finally {
		// delete temp
		tempFile.delete()
	}
}
