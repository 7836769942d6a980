/*
 * Checks that createDocumentoMap on DocumentoServiceDTF, given the UTF-8 bytes of a minimal
 * DatiFattura and the code DTF17, maps the versione attribute to #B070.
 */
package it.zallavo.entrate.sfe.services.v2;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.junit.jupiter.api.Test;

class DocumentoServiceDTFTest {

	@Test
	void theInheritedMapMethodUsesTheDtfConverter() throws Exception {
		String xml = "<DatiFattura versione=\"DAT20\"><DatiFatturaHeader><ProgressivoInvio>1</ProgressivoInvio></DatiFatturaHeader></DatiFattura>";
		Map<String, String> map = new DocumentoServiceDTF().createDocumentoMap(xml.getBytes(StandardCharsets.UTF_8), "DTF17");
		assertEquals("DAT20", map.get("#B070"));
	}
}
