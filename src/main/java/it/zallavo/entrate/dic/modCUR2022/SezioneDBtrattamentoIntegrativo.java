/*
 * Checks the integrative-treatment fields of section DB. Field 390 of module 00000001 must be
 * present exactly when income field 001 or 002 is there. Its value decides whether field 391 is
 * required or forbidden. Fields 391 to 394 are capped one by one and in pairs, and field 395 has
 * its own cap. A final loop over the existing modules requires field 403 wherever field 398 or 399
 * is filled.
 */
package it.zallavo.entrate.dic.modCUR2022;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.liquidatori.v5.Sezione;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;

/**************************************************************************************
 * Sezione trattamento integrativo del quadro DB
 *
 ***************************************************************************************/

public class SezioneDBtrattamentoIntegrativo extends Sezione {

	/**
	 * Taxpayer identifier passed as the last argument of every DIA call.
	 */
	private String valueCfPerc = null;
	/**
	 * Caller-chosen severity for checks 7094 to 7096. When it is not CONFERMA, their codes are
	 * shifted by 100.
	 */
	private int codError = 0;

	public SezioneDBtrattamentoIntegrativo(Trace t, ContenutoDocumento doc, String percipiente, int codGravError) {
		super(t, doc, "DB");
		this.valueCfPerc = percipiente;
		this.codError = codGravError;
	}

	@Override
	protected void liquidaComponente() {
		String riga = "001";

		int codMessErr = codError == d.getInf().CONFERMA?0:100;

		// Income counts as present when either field 001 or field 002 exists in module 00000001.
		boolean esisteRedditoLavoro = doc.dich.esisteCampo(quadro, riga, "001", "00000001") || doc.dich.esisteCampo(quadro, riga, "002", "00000001");
		// Together with the next check, this makes field 390 present if and only if income is
		// present. Each direction has its own code.
		if (!doc.dich.esisteCampo(quadro, riga, "390", "00000001") && esisteRedditoLavoro)
			DIA(d.getInf().BLOCCANTE_NO_BP, "7088", quadro + riga + "390" + "00000001", "", "", "", valueCfPerc);
		if (doc.dich.esisteCampo(quadro, riga, "390", "00000001") && !esisteRedditoLavoro)
			DIA(d.getInf().BLOCCANTE_NO_BP, "7089", quadro + riga + "390" + "00000001", "", "", "", valueCfPerc);
		// Fields 391 and 392 both require field 390.
		if (!doc.dich.esisteCampo(quadro, riga, "390", "00000001") && (doc.dich.esisteCampo(quadro, riga, "391", "00000001") || doc.dich.esisteCampo(quadro, riga, "392", "00000001")))
			DIA(d.getInf().BLOCCANTE_NO_BP, "7090", quadro + riga + "390" + "00000001", "", "", "", valueCfPerc);
		// Value "1" in field 390 requires field 391, and value "2" forbids it. Other values leave
		// field 391 unchecked here.
		if (S(quadro + riga + "390" + "00000001").equals("1") && !doc.dich.esisteCampo(quadro, riga, "391", "00000001"))
			DIA(d.getInf().BLOCCANTE_NO_BP, "7091", quadro + riga + "391" + "00000001", "", "", "", valueCfPerc);
		if (S(quadro + riga + "390" + "00000001").equals("2") && doc.dich.esisteCampo(quadro, riga, "391", "00000001"))
			DIA(d.getInf().BLOCCANTE_NO_BP, "7092", quadro + riga + "391" + "00000001", "", "", "", valueCfPerc);
		// Each of fields 391 to 394 is capped at 1200 on its own, and all four report the same
		// code, 7093.
		if (doc.dich.esisteCampo(quadro, riga, "391", "00000001") && D(quadro + riga + "391" + "00000001") > 1200)
			DIA(d.getInf().BLOCCANTE_NO_BP, "7093", quadro + riga + "391" + "00000001", "", "", "", valueCfPerc);
		if (doc.dich.esisteCampo(quadro, riga, "392", "00000001") && D(quadro + riga + "392" + "00000001") > 1200)
			DIA(d.getInf().BLOCCANTE_NO_BP, "7093", quadro + riga + "392" + "00000001", "", "", "", valueCfPerc);
		if (doc.dich.esisteCampo(quadro, riga, "393", "00000001") && D(quadro + riga + "393" + "00000001") > 1200)
			DIA(d.getInf().BLOCCANTE_NO_BP, "7093", quadro + riga + "393" + "00000001", "", "", "", valueCfPerc);
		if (doc.dich.esisteCampo(quadro, riga, "394", "00000001") && D(quadro + riga + "394" + "00000001") > 1200)
			DIA(d.getInf().BLOCCANTE_NO_BP, "7093", quadro + riga + "394" + "00000001", "", "", "", valueCfPerc);
		// The pair caps apply even when each field alone passes. For example, 700 in field 391 and
		// 600 in field 392 give 1300, which exceeds 1200 and reports 7094 (or 7194).
		if (D(quadro + riga + "391" + "00000001") + D(quadro + riga + "392" + "00000001") > 1200)
			DIA(this.codError, ""+((7094+codMessErr)), quadro + riga + "391" + "00000001", "", "", "", valueCfPerc);
		if (D(quadro + riga + "393" + "00000001") + D(quadro + riga + "394" + "00000001") > 1200)
			DIA(this.codError, ""+((7095+codMessErr)), quadro + riga + "393" + "00000001", "", "", "", valueCfPerc);
		// Field 395 has a lower cap of 600.
		if (doc.dich.esisteCampo(quadro, riga, "395", "00000001") && D(quadro + riga + "395" + "00000001") > 600)
			DIA(d.getInf().BLOCCANTE_NO_BP, "7083", quadro + riga + "395" + "00000001", "", "", "", valueCfPerc);


		// Unlike the checks above, which read only module 00000001, this loop repeats the field
		// 403 rule in every existing module.
		for (int indmod = 1; indmod <= doc.dich.maxModuliDaQuadro(quadro); indmod++) {
			String modulo = Util.formNum(8, indmod);
			if (!doc.dich.esisteModulo(modulo))
				continue;

			if (!doc.dich.esisteCampo(quadro, riga, "403", modulo) && (doc.dich.esisteCampo(quadro, riga, "398", modulo)||doc.dich.esisteCampo(quadro, riga, "399", modulo)))
				DIA(this.codError, ""+((7096 + codMessErr)), quadro + riga + "403" + modulo, "", "", "", valueCfPerc);
		}


	}
}
