/*
 * Checks the AA or BB detail sections of a DTF declaration, only in assistance mode. It picks
 * section AA for DTE data and BB when the DTR flag is set, then walks every module of that
 * section. For each module marked "O" it requires the fiscal-id country and code to be filled
 * together, reporting 6001 or 6002 for whichever half is missing. A second pass reports 6018 for
 * each row that exists while the row numbered one lower does not. Field values and diagnostic
 * payloads come from QuadroAA.cod.
 */
package it.zallavo.entrate.sfe.modDTF.liquidatori;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.sfe.modDTF.ModelloDTF17;
import it.zallavo.entrate.sfe.modDTF.QuadroDTF;

public class QuadroTT extends QuadroDTF {

	protected TipoDati tipoDati;
	protected ModelloDTF17 modello;
	String quadroDaLiquidare;
	protected int rc;

	public QuadroTT(ModelloDTF17 modello, Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
		super(d, doc, "AA", quadroDaLiquidare);
		// This section classifies the document with its own TipoDati instance, separate from the
		// one the front page creates.
		this.tipoDati = new TipoDati(d, doc);
		this.modello = modello;
		this.quadroDaLiquidare = quadroDaLiquidare;
	}

	/**
	 * A null counts as empty, so a field whose lookup yields null is handled the same as a blank
	 * one.
	 */
	private boolean empty(String val) {
		if (val == null || val.isEmpty())
			return true;
		else
			return false;
	}

	@SuppressWarnings("deprecation")
	protected void liquidaComponente() {
		super.liquidaComponente();

		String qq = "AA";
		// DTR wins when both flags are set, because it is tested after the default AA.
		if (this.tipoDati.isDTR) {
			qq = "BB";
		}
		
		int maxmod =  doc.dich.maxModuliDaQuadro(qq);
		
		String mod=null;

		if (d.getInf().ASSISTENZA) {

			//identificativo fiscale: paese e codice vanno compilati insieme
			for(int indmod=1; indmod<=maxmod; indmod++) {
				mod=Util.formNum(8,indmod);
				// The paired-id check applies only to modules whose MM000Z01 field holds "O".
				if (this.S("MM000Z01" + mod).equals("O")) {

					if (this.tipoDati.isDTE) {
						// The outer test lets a fully blank pair pass, so only a half-filled pair
						// is reported.
						if (!empty(QuadroAA.cod.DTE_idFis_idPaese.getValue(doc, mod, 0, 0)) || !empty(QuadroAA.cod.DTE_idFis_idCodice.getValue(doc, mod, 0, 0))) {
							if (empty(QuadroAA.cod.DTE_idFis_idPaese.getValue(doc, mod, 0, 0)))
								DIADTF(d.getInf().BLOCCANTE_NO_BP, "6001", QuadroAA.cod.DTE_idFis_idPaese.dia(doc, this.tipoDati, mod, 0, 0));
							if (empty(QuadroAA.cod.DTE_idFis_idCodice.getValue(doc,mod, 0, 0)))
								DIADTF(d.getInf().BLOCCANTE_NO_BP, "6002", QuadroAA.cod.DTE_idFis_idCodice.dia(doc, this.tipoDati, mod, 0, 0));
						}
					}

					if (this.tipoDati.isDTR) {
						if (!empty(QuadroAA.cod.DTR_idFis_idPaese.getValue(doc, mod, 0, 0)) || !empty(QuadroAA.cod.DTR_idFis_idCodice.getValue(doc, mod, 0, 0))) {
							if (empty(QuadroAA.cod.DTR_idFis_idPaese.getValue(doc, mod, 0, 0)))
								DIADTF(d.getInf().BLOCCANTE_NO_BP, "6001",QuadroAA.cod.DTR_idFis_idPaese.dia(doc, this.tipoDati, mod, 0, 0));
							if (empty(QuadroAA.cod.DTR_idFis_idCodice.getValue(doc, mod, 0, 0)))
								DIADTF(d.getInf().BLOCCANTE_NO_BP, "6002",QuadroAA.cod.DTR_idFis_idCodice.dia(doc, this.tipoDati, mod, 0, 0));
						}
					}

				}
			}

			maxmod =  doc.dich.maxModuliDaQuadro(qq);
			int maxriga=0;
			mod="";
			String codice="";
			String codiceMeno1="";
			
			for(int indmod=1; indmod<=maxmod; indmod++) {
				mod=Util.formNum(8,indmod);
				maxriga= doc.dich.maxRigaDaQuadroModulo(qq,mod);
				for(int indRiga=1; indRiga<=maxriga; indRiga++) {
					codice=qq+Util.formNum(3,indRiga)+mod;
					codiceMeno1=qq+Util.formNum(3,indRiga-1)+mod;

					// For indRiga 1 the comparison code carries row number 0.
					if((doc.dich.esisteQuadroRigaModello(codice) && !doc.dich.esisteQuadroRigaModello(codiceMeno1))) {
						// The diagnostic is built from the DTE document-type field for the current
						// module and row.
						DIADTF(d.getInf().BLOCCANTE_NO_BP, "6018",QuadroAA.cod.DTE_datiGen_tipoDocumento.dia(doc, this.tipoDati, mod, indRiga, 0));
					}
				}
			}
		}
	}
	
    /**
     * Validates the tax code in B2 with Util.controlloCFlegacy and reports 1013 on failure. An
     * empty value, or one whose first ten characters are "PROG REC N", counts as absent and is not
     * validated. A value shorter than ten characters skips the prefix test and goes straight to
     * validation.
     */
    protected void controlli_CF() {
        String codice = "B2";
        boolean isErrato = false;
        boolean isAssente = false;
        
        if(S(codice).length() == 0) {
        	isAssente = true;
        }
        
        if (!isAssente) {
        	String CF10 = "";
        	if(S(codice).length() > 9) {
        		CF10 = S(codice).substring(0, 10);
        	}
        	isAssente = CF10.equals("PROG REC N");
        }

        if (!isAssente) {
	      isErrato = !Util.controlloCFlegacy(S(codice));
      	}
        
        if(isErrato) {
        	this.DIA(16, "1013", this.restituisciCodiceCampo("XX" + codice), S(codice));
        }
    }
}
