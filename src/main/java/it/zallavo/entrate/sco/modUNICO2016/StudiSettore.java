/*
 * Checks the sector-study confirmation boxes against the RE, RF and RG sections. For each section
 * whose activity code at row primaRiga is listed in the year's study table, it decides from the
 * exclusion cause, the inapplicability box, casellaStudi and the presence of the section whether
 * confirmation is required, and raises a diagnostic when it is. It then reports 4300 when the
 * autonomous or business confirmation box is set but no matching section required it. RF and RG
 * share the business box.
 */
package it.zallavo.entrate.sco.modUNICO2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.common.v4.UtilizzaRisorsa;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * Controlla le caselle di conferma autonomo e impresa rispetto ai quadri RE, RF e RG
 */

public class StudiSettore extends Sezione
{
	public StudiSettore(Trace d, ContenutoDocumento doc, String casellaStudi, String confermaAutonomo, String confermaImpresa, ColloquioStudi result, int softwareSettore, String codice_eventi_eccezionali,String TIPO_MODELLO)
	{
		super(d,doc,"",1);
		this.codice_eventi_eccezionali = codice_eventi_eccezionali;
		this.casellaStudi=casellaStudi;
		this.confermaAutonomo=confermaAutonomo;
		this.confermaImpresa=confermaImpresa;
		if ( d.getInf().ASSISTENZA )
		{
			// Under assistance, both confirmation codes are rebuilt as MX plus their code without
			// its first character, with module 00000001.
			this.confermaAutonomo="MX"+Util.formNum(6,confermaAutonomo.substring(1,confermaAutonomo.length()))+"00000001";
			this.confermaImpresa="MX"+Util.formNum(6,confermaImpresa.substring(1,confermaImpresa.length()))+"00000001";
		}
		this.softwareSettore=softwareSettore;
		// With a null result, all three section flags stay false.
		if (result!=null)
		{
			esisteQuadroRE = result.esisteQuadroRE();
			esisteQuadroRF = result.esisteQuadroRF();
			esisteQuadroRG = result.esisteQuadroRG();
		}
		isU60 = TIPO_MODELLO.equals("U60");
	}	

	protected void  liquidaComponente()
	{
		int rcAppo=0;
		String codice_errore = "4301";
		String codice_errore_causa8 = "4302";
		// Error codes depend on the static MainUnico.softwareSettore, not on this instance's
		// field: 2 gives 4303 or 4304, 1 gives 4305, and any other value keeps 4301 and 4302.
		if (MainUnico.softwareSettore==2)	//impresa
		{
			if (d.getInf().ASSISTENZA)
			{
				codice_errore = "4303";
				codice_errore_causa8 = "4303";
			}
			else
			{
				codice_errore = "4304";
				codice_errore_causa8 = "4304";
			}
		}
		else if (MainUnico.softwareSettore==1) //auto
		{
			codice_errore = "4305";
			codice_errore_causa8 = "4305";
		}
		String quadri[] = {"RE","RF","RG"};
		int conferma[] = {I(confermaAutonomo),I(confermaImpresa),I(confermaImpresa)};
		int conferma_calcolato[]=new int[3];
		boolean esisteQuadroStudi[] = {esisteQuadroRE, esisteQuadroRF, esisteQuadroRG};
		String esclusione_studi_valore="";
		for (int i=0; i<quadri.length; i++)
		{
			quadro = quadri[i];
			// Severity is 16 unless the box is 1 for a small business, which gives 4.
			rcAppo = 16; //default
			if (conferma[i]==1 && MainUnico.softwareSettore==0)	//piccola impresa
			{
				rcAppo = 4;
			}
			String codice_attivita = quadro+Util.formNum(3,primaRiga)+"001"+"00000001";
			String esclusione_studi = quadro+Util.formNum(3,primaRiga)+"002"+"00000001";
			String inapplicabilita  = quadro+Util.formNum(3,primaRiga)+"003"+"00000001";
			// Under assistance, the reported value stays an empty string.
			if (!d.getInf().ASSISTENZA)
				esclusione_studi_valore=S(esclusione_studi);
			boolean non_esclusi = L(esclusione_studi)==3  ||  L(esclusione_studi)==11 || L(esclusione_studi)==12;
			boolean non_sisma=L(esclusione_studi)==7;
			if( doc.esisteCampo(codice_attivita) && isCodiceAttivitaStudi(S(codice_attivita))) //campo compilato e di studi di settore
			{
				// Causes 3, 11, 12 and 7 count as not excluded. An excluded row is flagged only
				// for cause 8 with inapplicability and casellaStudi both zero. A row that is not
				// excluded is flagged when casellaStudi is zero or the section is absent.
				if ((L(esclusione_studi)!=0 && !non_esclusi && !non_sisma) || I(inapplicabilita)!=0)
				{
					if (L(esclusione_studi)==8 && I(inapplicabilita)==0 && I(casellaStudi)==0)
					{
						DIA(rcAppo,codice_errore_causa8,esclusione_studi,esclusione_studi_valore);
						conferma_calcolato[i]=1;
					}
				}
				else if (I(casellaStudi)==0 || !esisteQuadroStudi[i])
				{
					DIA(rcAppo,codice_errore,esclusione_studi,esclusione_studi_valore);
					conferma_calcolato[i]=1;
				}
			}
		}
		//RE
		int conferma_autonomo_calcolato=conferma_calcolato[0];
		int conferma_impresa_calcolato=0;
		// Business confirmation is required if RF or RG was flagged. Example: flags {0,1,0} give
		// autonomous 0 and business 1.
		if (conferma_calcolato[1]==1 || conferma_calcolato[2]==1)
		{
			conferma_impresa_calcolato=1;
		}
		String codice=confermaAutonomo;
		String codiceDiagn=codice;
		if (!d.getInf().ASSISTENZA)
			codiceDiagn=restituisciCodiceCampo(codice);
		// Model U60 skips the autonomous check.
		if (!isU60 && I(codice)==1 && conferma_autonomo_calcolato==0)
		{
			DIA(d.getInf().BLOCCANTE_NO_BP,"4300",codiceDiagn,S(codice),conferma_autonomo_calcolato);
		}
		codice=confermaImpresa;
		codiceDiagn=codice;
		if (!d.getInf().ASSISTENZA)
			codiceDiagn=restituisciCodiceCampo(codice);
		if (I(codice)==1 && conferma_impresa_calcolato==0)
		{
			DIA(d.getInf().BLOCCANTE_NO_BP,"4300",codiceDiagn,S(codice),conferma_impresa_calcolato);
		}
	}

	/**
	 * Looks the code up in the resource named U plus ANNO_CORRENTE plus _cod_att_studi, opening it
	 * anew on each call.
	 */
	protected boolean isCodiceAttivitaStudi(String codiceAttivita)	//ogni modello chiama la propria tabella
	{
		UtilizzaRisorsa ur=new UtilizzaRisorsa("U"+d.getInf().ANNO_CORRENTE+"_cod_att_studi");
		return ur.esisteCodice(codiceAttivita);
	}

	String codice_eventi_eccezionali;
	String casellaStudi;
	String confermaAutonomo;
	String confermaImpresa;
	int softwareSettore; //0=piccola impresa, 2=impresa, 1=PF
	boolean isU60;

	boolean esisteQuadroRE = false;
	boolean esisteQuadroRF = false;
	boolean esisteQuadroRG = false;

}// Studi settore
