/*
 * Validates row 001 of each existing module in this section: it checks which fields must appear
 * together and checks fixed numeric limits, reporting each problem through DIA. It also sums
 * fields 412 and 413 across all modules. After the loop, those sums bound fields 422 and 423 of
 * module 00000001. The constructor's percipiente value is passed with every diagnostic, and
 * codGravError sets the severity of the non-blocking checks.
 */
package it.zallavo.entrate.sco.modCUR2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class SezioneDBprevidenzaComplementare extends Sezione {

	private String valueCfPerc		=	null;
	private int codError			=	0;

	public SezioneDBprevidenzaComplementare(Trace trace, ContenutoDocumento doc, String percipiente,int codGravError){
		super(trace, doc, "DB");
		this.valueCfPerc		=	percipiente;
		this.codError			=	codGravError;
	}
	
	protected void liquidaComponente() {
		
		String riga 				= 	"001";
		String modulo 				=	"00000001";
		double sommaDedotti			=	0;
		double sommaNonDedotti		=	0;
		// When codError equals CONFERMA the message codes are used as written; otherwise they are
		// shifted by 100, so 5042 becomes 5142.
		int codMessErr				=	codError	==	d.getInf().CONFERMA	?	0	:100;

		// Module numbers run from 1 to maxModuliDaQuadro. Numbers with no module are skipped by
		// esisteModulo, so their fields add nothing to the sums.
		for (int indmod=1 ; indmod<=doc.dich.maxModuliDaQuadro(this.quadro) ; indmod++) {
			modulo 					=	Util.formNum(8, indmod);

			if (doc.dich.esisteModulo(modulo)) {

				// If any of fields 412 to 423 is filled, field 411 must also be filled; if it is
				// missing, blocking message 5039 is raised.
				if(doc.dich.esisteAlmenoUnCampo(this.quadro, riga, new String[] {"412", "413", "414","415", "416", "417", "418", "419", "420", "421", "422", "423"}, modulo)) {
					if(!doc.dich.esisteCampo(this.quadro, riga, "411", modulo)) {
						DIA(d.getInf().BLOCCANTE_NO_BP, "5039", this.quadro + riga + "411" + modulo, "", "", "", valueCfPerc);
					}
				}
				if(doc.dich.esisteCampo(this.quadro, riga, "411", modulo)) {
					if(!doc.dich.esisteCampo(this.quadro, riga, "412", modulo)
							&& !doc.dich.esisteCampo(this.quadro, riga, "413", modulo)
							&& !doc.dich.esisteCampo(this.quadro, riga, "414", modulo)
							&& !doc.dich.esisteCampo(this.quadro, riga, "415", modulo)) {
						DIA(d.getInf().WARNING_CONTROLLI, "5040", this.quadro + riga + "411" + modulo, "", "", "", valueCfPerc);
					}
				}
				// Field 417 is allowed only when field 411 holds "3"; any other value, including
				// an empty one, makes 417 a blocking error.
				if(!S(this.quadro + riga + "411" + modulo).equals("3")) {
					if(doc.dich.esisteCampo(this.quadro, riga, "417", modulo)) {
						DIA(d.getInf().BLOCCANTE_NO_BP, "5041", this.quadro + riga + "417" + modulo, "", "", "", valueCfPerc);
					}
				}
				if (D(this.quadro + riga + "417" + modulo) > 2584) {
					DIA(codError, "" + (5042 + codMessErr), this.quadro + riga + "417" + modulo, "", "", "", valueCfPerc);
				}
				if (L(this.quadro + riga + "420" + modulo) > 19) {
					DIA(codError, "" + (5043 + codMessErr), this.quadro + riga + "420" + modulo, "", "", "", valueCfPerc);
				}

				// These totals gather 412 and 413 from every existing module and are checked only
				// after the loop ends.
				sommaDedotti+=D(this.quadro + riga + "412" + modulo);
				sommaNonDedotti+=D(this.quadro + riga + "413" + modulo);
				if(doc.dich.esisteCampo(this.quadro, riga, "424", modulo)) {
					// Field 424 is looked up in the current module, but 421 is always looked up in
					// module 00000001.
					if(!doc.dich.esisteCampo(this.quadro, riga, "421", "00000001")) {
						DIA(codError, "" + (5047 + codMessErr), this.quadro + riga + "424" + modulo, "", "", "", valueCfPerc);
					}
				}
			}
		}
		// A tolerance of 1 applies: with sommaDedotti at 100, a value of 101 in 422 passes and
		// 101.5 raises 5044.
		if (D(this.quadro + riga + "422" + "00000001") > sommaDedotti+1) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "5044", this.quadro + riga + "422" + "00000001", "", "", "", valueCfPerc);
		}
		if (D(this.quadro + riga + "423" + "00000001") > sommaNonDedotti+1) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "5045", this.quadro + riga + "423" + "00000001", "", "", "", valueCfPerc);
		}
	}
}
