package it.zallavo.entrate.sco.modRedditi2019;

import it.zallavo.entrate.sco.modRedditi2020.ColloquioIsa;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.common.v4.UtilizzaRisorsa;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class Isa extends Sezione {
	// Codice eventi eccezionali
	String codice_eventi_eccezionali;
	String casellaIsa;
	// Confermo in assenza di isa autonomo {0,1}
	String confermaAutonomo;
	// Confermo in assenza di isa impresa {0,1}
	String confermaImpresa;
	String casellaEsonero;
	// 0=official
	int softwareIsa;

	boolean esisteQuadroRE = false;
	boolean esisteQuadroRF = false;
	boolean esisteQuadroRG = false;
	boolean esisteQuadroREeCodAtt_821909_o_829991 = false;


	/**
	 * Costruttore
	 * @param d traccia
	 * @param doc documento
	 * @param casellaIsa casella ISA
	 * @param confermaAutonomo Confermo in assenza di isa autonomo {0,1}
	 * @param confermaImpresa Confermo in assenza di isa impresa {0,1}
	 * @param result oggetto per la verifica dell'esistenza del quadroRE, RF ed RG
	 * @param softwareSettore 0=official
	 * @param codice_eventi_eccezionali codice eventi eccezionali
	 * @param casellaEsonero casella esonero
	 */
	public Isa(Trace d, ContenutoDocumento doc, String casellaIsa, String confermaAutonomo, String confermaImpresa, ColloquioIsa result, int softwareSettore, String codice_eventi_eccezionali, String casellaEsonero) {
		super(d, doc, "", 1);
		this.codice_eventi_eccezionali=codice_eventi_eccezionali;
		this.casellaIsa=casellaIsa;
		this.casellaEsonero=casellaEsonero;
		this.confermaAutonomo=confermaAutonomo;
		this.confermaImpresa=confermaImpresa;
		if (d.getInf().ASSISTENZA) {
			// In assistance mode the confirmation codes are rebuilt as field codes: the first
			// character is dropped, the rest padded to 6 digits and wrapped as
			// "MX"+digits+"00000001". Each code must be non-empty, or substring fails.
			this.confermaAutonomo="MX"+Util.formNum(6,confermaAutonomo.substring(1,confermaAutonomo.length()))+"00000001";
			this.confermaImpresa="MX"+Util.formNum(6,confermaImpresa.substring(1,confermaImpresa.length()))+"00000001";
		}
		this.softwareIsa=softwareSettore;

		// Without a result object every quadro flag stays false, so the per-quadro check below
		// passes the casellaIsa test for all three.
		if (result != null) {
			this.esisteQuadroRE=result.esisteQuadroRE();
			this.esisteQuadroRF=result.esisteQuadroRF();
			this.esisteQuadroRG=result.esisteQuadroRG();
			this.esisteQuadroREeCodAtt_821909_o_829991 = result.esisteQuadroREeCodAtt_821909_o_829991();
		}
	}

	@Override
	protected void liquidaComponente() {
		String codice="";
		String codiceDiagn="";
		int rcAppo = 0;

		String codice_errore="3301"; // Nessuna dichiarazione ha indicato la presenza di cause di esclusione verso il Soggetto appartenente al Campione

		// The error code depends on the static MainRedditi.softwareIsa, not on the softwareIsa
		// field set by the constructor.
		if (MainRedditi.softwareIsa==2) {
			if (d.getInf().ASSISTENZA) {
				codice_errore="3303";
			} else {
				codice_errore="3304";
			}
		} else if (MainRedditi.softwareIsa==1) {
			codice_errore="3305";
		}

		String [] quadri = {"RE","RF","RG"};
		// RF and RG are both checked against the company confirmation; RE uses the self-employed
		// one.
		int [] conferma = {I(confermaAutonomo),I(confermaImpresa),I(confermaImpresa)};
		int [] conferma_calcolato = {0,0,0};
		boolean [] esisteQuadroStudi = {esisteQuadroRE,esisteQuadroRF,esisteQuadroRG};
		String esclusione_isa_valore ="";
		for(int i = 0; i < quadri.length; i++) {
			this.quadro = quadri[i];
			// Severity defaults to 16 and drops to 4 only when the box is confirmed and the
			// official software (0) is in use.
			rcAppo=16;

			if (conferma[i] == 1 && MainRedditi.softwareIsa == 0) {
				rcAppo=4;
			}
			String codice_attivita = quadro + Util.formNum(3, primaRiga) + "001" + "00000001";
			String esclusione_isa = quadro + Util.formNum(3, primaRiga) + "002" + "00000001";
			// In assistance mode the exclusion value stays empty, or keeps the previous quadro's
			// value.
			if(!d.getInf().ASSISTENZA) {
				esclusione_isa_valore = S(esclusione_isa);
			}
			// An exclusion cause of 7 is treated like no cause at all.
			boolean non_sisma = L(esclusione_isa)==7;

			// A quadro counts as computed only when its activity code is an ISA code, no exclusion
			// cause other than 7 is given, and either the ISA box is 0 or that quadro is absent.
			if(doc.esisteCampo(codice_attivita) && isCodiceAttivitaIsa(S(codice_attivita)) && (L(esclusione_isa)==0 || non_sisma)
					&& (I(casellaIsa)==0 || !esisteQuadroStudi[i])) {
				DIA(rcAppo, codice_errore, esclusione_isa, esclusione_isa_valore ); // al campione in assenza di forzatura ma presente causa di esclusione come cittadino
				conferma_calcolato[i]=1;
			}
		}
		
		int conferma_autonomo_calcolato = conferma_calcolato[0];
		int conferma_impresa_calcolato = 0;
		// Company confirmation counts as computed if either RF or RG qualified.
		if (conferma_calcolato[1] == 1 || conferma_calcolato[2] == 1) {
			conferma_impresa_calcolato = 1;
		}

		codice=confermaAutonomo;
		codiceDiagn=codice;

		// Diagnostiche
		if (!d.getInf().ASSISTENZA) {
			codiceDiagn=restituisciCodiceCampo(codice);
		}
		// The self-employed check is skipped for the RSC model; the company check below always
		// runs.
		if (!d.getInf().getNomeModello().equals("RSC")) {
			// Flags a confirmation ticked when no quadro supported it.
			if (I(codice)==1 && conferma_autonomo_calcolato == 0) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "3300", codiceDiagn, S(codice), conferma_autonomo_calcolato);
				// MXYY0000020000000 - RE
			}
		}

		codice=confermaImpresa;
		codiceDiagn=codice;

		if (!d.getInf().ASSISTENZA) {
			codiceDiagn=restituisciCodiceCampo(codice);
		}
		if (I(codice)==1 && conferma_impresa_calcolato == 0) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "3300", codiceDiagn, S(codice), conferma_impresa_calcolato);
			// MXYY0000020000000 - RF
		}

		codice=casellaEsonero;
		if (S(codice).equals("1")) {
			// An exemption is inconsistent if B15 is 0, RF or RG shows cause 7, or RE carries
			// activity 821909 or 829991.
			if (I("B15")==0 || L("RF00100200000001")==7 || L("RG00100200000001")==7 ||
					esisteQuadroREeCodAtt_821909_o_829991) {
				DIA(16, "3031", restituisciCodiceCampo("XX"+codice), S(codice)); // Esonero indicato in presenza di attivita' esercitata in modo prevalente al di fuori di detti territori
			}
		}
	}

	protected boolean isCodiceAttivitaIsa(String codiceAttivita) {
        // The resource name is built from the current year, so the code list follows
        // ANNO_CORRENTE.
        UtilizzaRisorsa ur = new UtilizzaRisorsa("R"+d.getInf().ANNO_CORRENTE+"_cod_att_isa");
		return ur.esisteCodice(codiceAttivita);
	}
}
