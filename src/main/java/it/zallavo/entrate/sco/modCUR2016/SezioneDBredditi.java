/*
 * Validates row 001 of module 00000001 in the employment-income section. It checks the day counts
 * in fields 006 and 007 and the presence of fields 008 to 011 against income fields 001 to 003. It
 * also checks that field 009 is not earlier than field 008. Some checks are skipped when field
 * DA/002/008 holds "B" or "Z". When no module fills any of columns 531 to 566, it recomputes the
 * worked days from fields 008 and 009, or from a fixed end date when only 010 is present, and
 * compares them with the declared days in 006 plus 007.
 */
package it.zallavo.entrate.sco.modCUR2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class SezioneDBredditi extends Sezione {

	private String valueCfPerc			=	null;
	private int codError					=	0;

	public SezioneDBredditi(Trace trace, ContenutoDocumento doc, String percipiente,int codGravError){
		super(trace, doc, "DB");
		this.valueCfPerc		=	percipiente;
		this.codError			=	codGravError;
	}
	protected void liquidaComponente() {
		String riga 					= 	"001";
		boolean esisteRedditoLavoro		=	false;
		int codMessErr					=	codError	==	d.getInf().CONFERMA	?	0	:100;
		String dataInizio				=	"";
		String dataCessazione			=	"";
		String inforza31_12				=	"";
		String periodiParticolari		=	"";
		String dataMax					=	"01012015";
		long totGiorniDetrazione		=	0;  
		long totGiorniLavoro			=	0;
		boolean isSezConguagli			=	false;

		// esisteRedditoLavoro is true when field 001 or 002 is present; field 003 is tested
		// separately wherever it counts.
		if(doc.dich.esisteCampo(this.quadro, riga, "001", "00000001") || doc.dich.esisteCampo(this.quadro, riga, "002", "00000001")) {
			esisteRedditoLavoro		=	true;
		} 

		// Missing fields read through L are added with the rest; for example, 200 plus 170 gives
		// 370, which exceeds 365 and raises 5013.
		long sommaGG			=	(L(this.quadro + riga + "006" + "00000001") + L(this.quadro + riga + "007" + "00000001"));	
		if (sommaGG > 365) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "5013", this.quadro + riga + "006" + "00000001", "", "", "", valueCfPerc);
		}

		if (esisteRedditoLavoro || doc.dich.esisteCampo(this.quadro, riga, "003", "00000001")){
			if (doc.dich.esisteCampo(this.quadro, riga, "367", "00000001") &&
					(!doc.dich.esisteCampo(this.quadro, riga, "006", "00000001") &&
							!doc.dich.esisteCampo(this.quadro, riga, "007", "00000001"))) {

				DIA(codError, ""+(7045 + codMessErr),this.quadro + riga + "006" + "00000001", "", "", "", valueCfPerc);
			}
		}

		// A day count in 006 with neither 001 nor 002 present is reported only when field
		// DA/002/008 is not "B".
		if (!(S("DA" + "002" + "008" + "00000001").equals("B"))) {
			if (doc.dich.esisteCampo(this.quadro, riga, "006", "00000001")){
				if (!esisteRedditoLavoro) {
					DIA(codError, ""+(7046 + codMessErr), this.quadro + riga + "006" + "00000001", "", "", "", valueCfPerc);
				}
			}
		}

		if(doc.dich.esisteCampo(this.quadro, riga, "007", "00000001")) {
			if(!doc.dich.esisteCampo(this.quadro, riga, "003", "00000001")) {
				DIA(codError, ""+(7047 + codMessErr), this.quadro + riga + "007" + "00000001", "", "", "", valueCfPerc);
			}
		}

		// The checks below for missing start and end fields are skipped entirely when field
		// DA/002/008 holds "Z".
		if (!(S("DA" + "002" + "008" + "00000001").equals("Z"))) {
			if (!doc.dich.esisteCampo(this.quadro, riga, "008", "00000001") &&
					(esisteRedditoLavoro || doc.dich.esisteCampo(this.quadro, riga, "003", "00000001"))) {
				DIA(codError, ""+(7048 + codMessErr), this.quadro + riga + "008" + "00000001", "", "", "", valueCfPerc);
			}
			if  ((esisteRedditoLavoro || doc.dich.esisteCampo(this.quadro, riga, "003", "00000001")) 
					&& (!doc.dich.esisteCampo(this.quadro, riga, "009", "00000001") && (!doc.dich.esisteCampo(this.quadro, riga, "010", "00000001")))) {
				DIA(codError, ""+(7058 + codMessErr), this.quadro + riga + "008" + "00000001", "", "", "", valueCfPerc);
			}
		}
		// Field 009 or 010 without field 008 is blocking, and each is reported on its own field.
		if (!doc.dich.esisteCampo(this.quadro, riga, "008", "00000001")) {
			if (doc.dich.esisteCampo(this.quadro, riga, "009", "00000001"))
				DIA(d.getInf().BLOCCANTE_NO_BP, "7055", this.quadro + riga + "009" + "00000001", "", "", "", valueCfPerc);
			if(doc.dich.esisteCampo(this.quadro, riga, "010", "00000001"))
				DIA(d.getInf().BLOCCANTE_NO_BP, "7056", this.quadro + riga + "010" + "00000001", "", "", "", valueCfPerc);
		}
		// Fields 009 and 010 must not both be filled.
		if (doc.dich.esisteCampo(this.quadro, riga, "009", "00000001") && doc.dich.esisteCampo(this.quadro, riga, "010", "00000001")) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "7057", this.quadro + riga + "010" + "00000001", "", "", "", valueCfPerc);
		}
		// The date comparison runs only when both fields exist, so a missing start or end date
		// never raises 7049.
		if(doc.dich.esisteCampo(this.quadro, riga, "008", "00000001") 
				&& doc.dich.esisteCampo(this.quadro, riga, "009", "00000001") 
				&& !Util.isData1MaggioreUgualeData2(S("DB" + "001" + "009" + "00000001"), S("DB" + "001" + "008" + "00000001"))) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "7049", this.quadro + riga + "009" + "00000001", "", "", "", valueCfPerc);
		}
		dataInizio					=	S(this.quadro + riga + "008" + "00000001");
		dataCessazione				=	S(this.quadro + riga + "009" + "00000001");
		// inforza31_12 and periodiParticolari hold field keys, not values, and are used only with
		// esisteCampo.
		inforza31_12				=	this.quadro + riga + "010" + "00000001";
		periodiParticolari			=	this.quadro + riga + "011" + "00000001";
		totGiorniDetrazione		=	(L(this.quadro + riga + "006" + "00000001") + L(this.quadro + riga + "007" + "00000001"));
		isSezConguagli				=	esisteSezioneDatiConguagli();
		// The day reconciliation runs only when no module fills any of columns 531 to 566.
		if(!isSezConguagli) {

			if (doc.dich.esisteCampo(this.quadro + riga + "008" + "00000001") &&
					(doc.dich.esisteCampo(this.quadro + riga + "009" + "00000001") || doc.dich.esisteCampo(inforza31_12)) &&
					!doc.dich.esisteCampo(periodiParticolari)) {
				// A start date earlier than dataMax is moved forward to dataMax before the days
				// are counted.
				if (Util.isData1MinoreData2(dataInizio, dataMax)) {
					dataInizio		=		dataMax;
				}
				// Without an end date in 009, a filled 010 makes the count run to the fixed date
				// 31122015.
				if (doc.dich.esisteCampo(this.quadro + riga + "009" + "00000001") == false && doc.dich.esisteCampo(inforza31_12)) {
					dataCessazione	=		"31122015";
				}
				// A negative day count, meaning the end date comes before the start date, is
				// treated as zero.
				if (Util.countDays(dataInizio, dataCessazione) < 0) {
					totGiorniLavoro					=		0;
				} else {
					totGiorniLavoro					=		Util.countDays(dataInizio, dataCessazione);
				}
				
				// The comparison is exact, so a difference of a single day raises the message.
				if(totGiorniDetrazione != totGiorniLavoro) {
					DIA(codError, ""+(7054 + codMessErr), this.quadro + riga + "006" + "00000001", "", "", "", valueCfPerc);
				}

			}

			// When 006 or 007 is missing and 011 is present, a total of 365 or more in 006 plus
			// 007 raises 7059, shifted by codMessErr.
			if((!doc.dich.esisteCampo(this.quadro + riga + "006" + "00000001") || !doc.dich.esisteCampo(this.quadro + riga + "007" + "00000001"))
					&& doc.dich.esisteCampo(this.quadro + riga + "011" + "00000001")){
				if(totGiorniDetrazione >= 365) {
					DIA(codError, ""+(7059 + codMessErr), this.quadro + riga + "011" + "00000001", "", "", "", valueCfPerc);
				}
			} 
		}
	}

	/**
	 * The method checks every column from 531 to 566 in every existing module, with no early exit.
	 * It returns true as soon as any one of these fields is found anywhere.
	 */
	private boolean esisteSezioneDatiConguagli(){
		String modulo	=	"00000001";
		String riga 	= 	"001";
		boolean sezioneConguagli = false;
		for (int indmod=1 ; indmod<=doc.dich.maxModuliDaQuadro(this.quadro) ; indmod++) {
			modulo 					=	Util.formNum(8, indmod);
			if (doc.dich.esisteModulo(modulo)) {
				for (int colonna=531; colonna<=566; colonna++){
					if (doc.dich.esisteCampo(this.quadro, riga, colonna+"", modulo)){
						sezioneConguagli = true;
					}
				}
			}
		}
		return sezioneConguagli;
	}
}
