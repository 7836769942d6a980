/*
 * Computes how much of the contributions declared over five consecutive rows is deductible, and
 * writes capped amounts back into the document. The constructor builds the field codes for module
 * 1 and reads a reference income once. liquidaComponente picks one of two paths from that income
 * and the dependent flag. Both paths pass a running limit through controllaDeducibilitaContributo,
 * so the call order decides which contributions are capped first. The last column receives the
 * computed deduction for public employees.
 */
package it.zallavo.entrate.sco.pf2017;

import it.zallavo.entrate.sco.calcolo2017.DatiPrevidenzaComplementare;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class PrevidenzaComplementare extends Sezione
{
	private long redditoComplessivo = 0;
	private long redditoDiRiferimento = 0;
	private int soggetto_fiscalmente_carico = 0;
	
	String deducibilita_ordinaria_esclusi;
  	String deducibilita_ordinaria_non_esclusi;
	String lavoratori_prima_occupazione_esclusi;
  	String lavoratori_prima_occupazione_non_esclusi;
  	String fondi_squilibrio_finanziario_esclusi;
  	String fondi_squilibrio_finanziario_non_esclusi;
  	String familiari_esclusi;
  	String familiari_non_esclusi;
  	String pubblici_esclusi;
  	String pubblici_quota_TFR;
  	String pubblici_non_esclusi;
  	
 	boolean is730 = true;
	private long redditiLavoroDipendente = 0;
	
	/**
	 * Delegates with the dependent flag set to 1.
	 */
	public PrevidenzaComplementare(Trace d, ContenutoDocumento doc, String quadro, 
			int primaRiga, long _redditoComplessivo, long _deduzione_abitazione_principale, int _prima_riga_sezI, int _ultima_riga_sezI, long _redditiLavoroDipendente) 
    {
		this (d, doc, quadro, primaRiga, _redditoComplessivo, 1, _redditiLavoroDipendente);
    }
	
	public PrevidenzaComplementare(Trace d, ContenutoDocumento doc, String quadro, 
			int primaRiga, long _redditoComplessivo, int _soggetto_fiscalmente_carico, long _redditiLavoroDipendente) 
    {
		super(d, doc, quadro);
		this.primaRiga = primaRiga;
		// Rows primaRiga to primaRiga+4 hold ordinary, first-employment, underfunded-fund, family
		// and public-employee contributions, in that order.
		this.ultimaRiga = primaRiga + 4;
	
		this.redditoComplessivo = _redditoComplessivo;
		this.soggetto_fiscalmente_carico = _soggetto_fiscalmente_carico;
		
		deducibilita_ordinaria_esclusi = quadro + Util.formNum(3, primaRiga) + "001" + "00000001";
		deducibilita_ordinaria_non_esclusi = quadro + Util.formNum(3, primaRiga) + "002" + "00000001";
		lavoratori_prima_occupazione_esclusi = quadro + Util.formNum(3, primaRiga+1) + "001" + "00000001";
		lavoratori_prima_occupazione_non_esclusi =quadro + Util.formNum(3, primaRiga+1) + "002" + "00000001";
		fondi_squilibrio_finanziario_esclusi = quadro + Util.formNum(3, primaRiga+2) + "001" + "00000001";
		fondi_squilibrio_finanziario_non_esclusi = quadro + Util.formNum(3, primaRiga+2) + "002" + "00000001";
		familiari_esclusi = quadro + Util.formNum(3, primaRiga+3) + "001" + "00000001";
		familiari_non_esclusi = quadro + Util.formNum(3, primaRiga+3) + "002" + "00000001";

		// Only the fifth row has a third column, and it is the one the liquidation writes.
		pubblici_esclusi = quadro + Util.formNum(3, primaRiga+4) + "001" + "00000001";
		pubblici_quota_TFR = quadro + Util.formNum(3, primaRiga+4) + "002" + "00000001";
		pubblici_non_esclusi = quadro + Util.formNum(3, primaRiga+4) + "003" + "00000001";
		
		// Only quadro RP reads the reference income from RN; any other quadro reads PL137, column
		// 001 for ED and column 002 otherwise.
		if (quadro.equals("RP"))
			is730 = false;
		
		if (is730)
		{
			String col = "002";

			if (quadro.equals("ED"))
				col = "001";

			// Read at construction, so later changes to this field are not seen by
			// liquidaComponente.
			this.redditoDiRiferimento = L("PL137"+col+"00000001");
		}
		else
			this.redditoDiRiferimento = L("RN00100100000001");
		
		this.redditiLavoroDipendente = _redditiLavoroDipendente;
    }
		
	
	/**
	 * The threshold is inclusive: with the flag at 1, an income of 2841 takes the dependent path
	 * and 2842 takes the other.
	 */
	protected void liquidaComponente()
	{
		// soglia di reddito per i soggetti fiscalmente a carico
		if(redditoDiRiferimento <= 2841L && this.soggetto_fiscalmente_carico == 1)
			liquidaFiscalmenteCarico();
		else
			liquidaFiscalmenteNonCarico();
		
	}

	
	private void liquidaFiscalmenteNonCarico() 
	{
		
		// Excluded amounts of every row, plus both columns of the underfunded row, use up the 7747
		// cap. For example, 5000 of such amounts leave 2747.
		long capienzaPrimaOccupazione = ( 	7747L 
											  - L(deducibilita_ordinaria_esclusi)
											  - L(lavoratori_prima_occupazione_esclusi)
										      - L(fondi_squilibrio_finanziario_esclusi)
										      - L(fondi_squilibrio_finanziario_non_esclusi)
										      - L(familiari_esclusi)
										      - L(pubblici_esclusi)
										);
		
		
		if (capienzaPrimaOccupazione < 0 )
			capienzaPrimaOccupazione=0;
		
		// A first-employment contribution above the capacity is capped to it, and the helper then
		// returns 0.
		long limiteDeducibilita = controllaDeducibilitaContributo(capienzaPrimaOccupazione, lavoratori_prima_occupazione_non_esclusi);
		
		// For example, a capacity of 7747 with 3000 declared leaves 4747, and after the 2582
		// reduction 2165 remain for the other contributions.
		limiteDeducibilita = limiteDeducibilita - 2582L;
		
		if (limiteDeducibilita < 0)
			limiteDeducibilita = 0;
		
		long deduzioneMassimaDipPubblici = new DatiPrevidenzaComplementare(doc, quadro, primaRiga, redditoComplessivo).calcolaDeduzioneMassimaDipPubblici(redditiLavoroDipendente, redditoDiRiferimento);
		
		long deduzione_Richiesta_Altro = L(deducibilita_ordinaria_non_esclusi) + L(familiari_non_esclusi)+deduzioneMassimaDipPubblici;
		
		// When everything requested fits, the public field gets the full maximum and no other
		// field is touched.
		if ((deduzione_Richiesta_Altro) <= limiteDeducibilita)
		{
			inserisciCampo(pubblici_non_esclusi,deduzioneMassimaDipPubblici );
			controllaUguaglianza(pubblici_non_esclusi,deduzioneMassimaDipPubblici,d.getInf().CONFERMA);
		}
		else
			liquidaDeducibilita(limiteDeducibilita, deduzioneMassimaDipPubblici);
		

	}

	
	/**
	 * Ordinary and then family contributions are taken from the limit first, and the public field
	 * gets whatever remains, up to its maximum. For example, a limit of 2000 with 1500 ordinary
	 * and 800 family caps family at 500 and sets the public field to 0.
	 */
	private void liquidaDeducibilita(long limiteDeducibilita, long deduzioneMassimaDipPubblici)
	{
		limiteDeducibilita= controllaDeducibilitaContributo(limiteDeducibilita, deducibilita_ordinaria_non_esclusi );
		limiteDeducibilita= controllaDeducibilitaContributo(limiteDeducibilita, familiari_non_esclusi );
		
		long calcolato = deduzioneMassimaDipPubblici;
		if (limiteDeducibilita < deduzioneMassimaDipPubblici)
		     calcolato = limiteDeducibilita;
		
		inserisciCampo(pubblici_non_esclusi,calcolato);
		controllaUguaglianza(pubblici_non_esclusi,calcolato,d.getInf().CONFERMA);
	}


	/**
	 * The limit is consumed in the order first-employment, ordinary, underfunded fund, public
	 * employees. The family row is not checked, and the result of the last call is not used.
	 */
	private void liquidaFiscalmenteCarico() 
	{
		long deduzione_fruibile = new DatiPrevidenzaComplementare(doc, quadro, primaRiga, redditoComplessivo).calcolaDeduzioneFiscalmenteCarico(); 
		
		long limiteDeducibilita=controllaDeducibilitaContributo(deduzione_fruibile, lavoratori_prima_occupazione_non_esclusi);
		
		limiteDeducibilita=controllaDeducibilitaContributo(limiteDeducibilita, deducibilita_ordinaria_non_esclusi);
		
		limiteDeducibilita=controllaDeducibilitaContributo(limiteDeducibilita, fondi_squilibrio_finanziario_non_esclusi);
		
		limiteDeducibilita=controllaDeducibilitaContributo(limiteDeducibilita, pubblici_non_esclusi);
		
	}


	/**
	 * If the declared amount exceeds the limit, the field is overwritten with the limit and 0 is
	 * returned; otherwise the field is kept and the remainder is returned. For example, a limit of
	 * 1000 caps a declared 1200 to 1000, while a declared 400 leaves 600.
	 */
	private long controllaDeducibilitaContributo(long limiteDeducibilita,
			String codiceContributo) 
	{
		long newLimite = 0;
		long contributoDichiarato = L(codiceContributo);
		if (limiteDeducibilita < contributoDichiarato)
		{
			inserisciCampo(codiceContributo,limiteDeducibilita);
			controllaUguaglianza(codiceContributo,limiteDeducibilita,d.getInf().CONFERMA);
		}
		else
			newLimite = limiteDeducibilita - contributoDichiarato; 
		
		return newLimite;
	}

}
