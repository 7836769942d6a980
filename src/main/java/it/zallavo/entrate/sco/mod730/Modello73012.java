/*
 * Checks and recomputes one declaration held in dich together with its header record recordB.
 * Header fields are looked up by name through nomiRecB, and quadri are addressed by codes built
 * from a two-letter quadro, a three-digit row, a three-digit column and an eight-digit module.
 * Each failed rule is passed to d.DIA with a numbered code, and return codes are merged with
 * Util.aggRc. liquida runs every check in one fixed order for the ordinary mode, while
 * liquidaAssistenza sets the assistance constants and handles only the quadro it is given. Early
 * steps feed later ones: impostaDatiAttivitaSportive and impostaDatiQuadroC fill the XD/YD and
 * XC/YC/ZC/SC panels that the quadro checks and PL rows read, and several steps leave tolerances
 * and per-quadro codes in varGlob. Inside liquidaPL the PL rows are computed column 1 then column
 * 2 in dependency order, so each row relies on rows written before it.
 */
package it.zallavo.entrate.sco.mod730;
import it.zallavo.entrate.sco.generale2012.Assistenza;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.generale2012.Vincoli;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.ModelloLiquidazione;
import it.zallavo.entrate.sco.resources.RecordParser;
import it.zallavo.entrate.sco.utility.UtilizzaRisorsa;

import java.util.Enumeration;
import java.util.Vector;
import it.zallavo.entrate.sco.generale2013.AliquoteBean;
import it.zallavo.entrate.sco.generale2012.ComuniProvincia;
import it.zallavo.entrate.sco.liquidatori2012.Scelte;
import it.zallavo.entrate.sco.liquidatori2012.ScelteCinque;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;
import it.zallavo.entrate.sco.generale2012.BaseTelem;
import it.zallavo.entrate.sco.liquidatori2012.AddizionaleRegionale;
import it.zallavo.entrate.sco.liquidatori2012.FamiliariAcarico;
import it.zallavo.entrate.sco.liquidatori2012.Inf;
import it.zallavo.entrate.sco.generale2012.Campo;
import it.zallavo.entrate.sco.generale2012.Dichiarazione;
import it.zallavo.entrate.sco.liquidatori2012.RicercaCanoniConvenzionaliPF;
import it.zallavo.entrate.sco.liquidatori2012.SezioneCanoniConvenzionaliPF;
import it.zallavo.entrate.sco.liquidatori2012.SezioneFabbricatiPF;
import java.util.HashMap;
import java.util.Iterator;
import it.zallavo.entrate.sco.liquidatori2012.LavoroStraordinario;
import it.zallavo.entrate.sco.liquidatori2012.PrevidenzaComplementare;
import it.zallavo.entrate.sco.liquidatori2012.RicercaDatiRistrutturazione;
import it.zallavo.entrate.sco.liquidatori2012.Riga;
import it.zallavo.entrate.sco.liquidatori2012.Ristrutturazione;
import it.zallavo.entrate.sco.liquidatori2012.SezioneDatiRistrutturazione;
import it.zallavo.entrate.sco.liquidatori2012.SezioneSpeseRiqualificazioneEnergetica;
import it.zallavo.entrate.sco.liquidatori2012.SezioneRedditiEsteri;
import it.zallavo.entrate.sco.mod7302012.SezioneAddizionaliRegionaleComunale;
import it.zallavo.entrate.sco.liquidatori2012.CanoniDiLocazione;
import it.zallavo.entrate.sco.liquidatori2012.DetrazioniLavoro;
import it.zallavo.entrate.sco.liquidatori2012.ImpostaLorda;
import it.zallavo.entrate.sco.generale2012.MainGen;
import it.zallavo.entrate.sco.mod7302012.RecordM;

//=============================================================================

/********************************************************** 
 
  Modello73012.java - Classe per la gestione del modello 730/2012
     
**********************************************************/

//=============================================================================

public class Modello73012 extends ModelloLiquidazione
								implements Assistenza
{
/**
 * nomiRecB is built here from the resource 73012_nomi_recb. Every name-based BS, BI and
 * inserisciRecB call goes through it, so it must be in place before any check runs.
 */
public Modello73012()
	{
	nomiRecB = new UtilizzaRisorsa("73012_nomi_recb");
	}
 
//=============================================================================

static int tolleranza_1=1;
/**
 * Allowed absolute gap between the declared and the computed PL005 in liquidaPL_RiepilogoRedditi.
 */
static int tolleranza_2=2;
static int tolleranza_3=3;
static int tolleranza_5=5;

/**
 * The values 1, 2, 5 and 6 are the same column selectors that tipoImporto and
 * liquidaPLTassSeparata take to choose which band of a balance is returned.
 */
private final static int IMP_NON_RIMBORSABILI = 1;
private final static int CREDITO = 2;
private final static int IMP_DA_NON_VERSARE = 5;
private final static int IMP_DA_TRATTENERE = 6;

private final static int DICHIARANTE = 1;
private final static int CONIUGE    = 2;

private final static int PRIMA_RATA = 0;
private final static int SECONDA_RATA = 1; 


/**
 * Loaded lazily by getAliquota on its first call from the resource codici_catastali_12, then kept
 * for every later lookup in the same object.
 */
private UtilizzaRisorsa tabCatastali=null;


/**
 * Maps record B field names to their indexes; built once in the constructor and read by every
 * name-based accessor.
 */
UtilizzaRisorsa nomiRecB;
/**
 * Stays null until caricaTabellaSostituti runs. liquidaRecordM tests for null and then handles the
 * sostituto as not listed.
 */
UtilizzaRisorsa tabellaSostituti ;


float []aliquote = {45.50f,45.50f,45.50f,45.00f,45.00f,45.00f,45.00f,43.00f,43.00f,43.00f};

private int codGrav12 = 12;

ContenutoDocumento doc;

final int RIGHE_AGEV_QUADRO_B = 3;
final int RIGHE_FAB_QUADRO_B = 8;
final int RIGHE_TERRENI_QUADRO_A = 8;
final String MONOMODULO = "00000001";

protected RecordParser recordM;

private int BI(String nome)
                {return  BI(nomiRecB.getIndice(nome)); }

private void inserisciRecB(String valore,String nome)
		{ if (d.getInf().ASSISTENZA)
			 recordB.impostaValore(valore,nomiRecB.getIndice(nome)); }
                 
//*****************************************************************************
 
 private String BS(String nome)
                { return BS(nomiRecB.getIndice(nome)); }


 //*****************************************************************************

		// restituisce {residuo non detratto, quota detratta} del rigo 31
		private long[] calcolaResiduoDetrazioniRigo31(int indcol)
		{
                    String quadroD = (indcol ==1)?"DD":"DC";
                    String colonna = Util.formNum(3,indcol);
		long rigo31 = L("PL011"+colonna+"00000001");

		if (rigo31 != 0 ||
                    dich.ricavaValoreDaQuadroRigaCol(quadroD+"004002").size() != 0 ||
                    dich.ricavaValoreDaQuadroRigaCol(quadroD+"005002").size() != 0)
                    {
		    long totale_detrazione=0;
		    for (int r=21;r<28;r++)
		        {
		        String rigo = "PL"+Util.formNum(3,r)+colonna+"00000001";
		        totale_detrazione += L(rigo);
		        }

		    long rigo16 = L("PL016"+Util.formNum(3,indcol)+"00000001");
		    long capienza =  rigo16 - totale_detrazione;

		    if (capienza <= 0) {
                        long[] ls = new long[2];
		        ls[0]=L("PL031"+Util.formNum(3,indcol)+"00000001");
                        return ls;
		    }

		    if (capienza >= L("PL031"+Util.formNum(3,indcol)+"00000001")) {
				long[] ls = new long[2];
		    	ls[1]=L("PL031"+Util.formNum(3,indcol)+"00000001");
				return ls;
                    }

		    return new long[]{(L("PL031"+Util.formNum(3,indcol)+"00000001") - capienza),capienza };
				}
		return new long[2];

		}

    //=========================================================================

 	private long calcolaResiduoDetrazioniRigoFigliAcarico(int indcol)
 		{
                    String quadroD = (indcol ==1)?"DD":"DC";
                    String colonna = Util.formNum(3,indcol);
		    long rigo31 = L("PL011"+colonna+"00000001");

                    if (rigo31 != 0 ||
                        dich.ricavaValoreDaQuadroRigaCol(quadroD+"004002").size() != 0 ||
                        dich.ricavaValoreDaQuadroRigaCol(quadroD+"005002").size() != 0 ) {
                            long totale_detrazione=0;

                            for (int r=21;r<35;r++)
                                totale_detrazione += L("PL"+Util.formNum(3,r)+colonna +"00000001");

                            totale_detrazione = totale_detrazione + calcolaResiduoDetrazioniRigo31(indcol)[1] -
                                    L("PL032"+colonna+"00000001");

                            long capienza = totale_detrazione - L("PL016"+Util.formNum(3,indcol)+"00000001");

                            if (capienza<=0  ) return 0;
                            if (capienza >= L("PL023"+Util.formNum(3,indcol)+"00000001") )
                                return L("PL023"+Util.formNum(3,indcol)+"00000001");

                            return capienza;
		}

		return 0;
                }

    //=========================================================================

@Override
public void caricaTabellaSostituti()
	{
    tabellaSostituti = new UtilizzaRisorsa("tabellaSostituti");
	}

    //=========================================================================

public int controllaCaricaFissaM()
	{
	int rc=0;
        boolean errore=false;
        int i=0;
	Vincoli vin = new Vincoli();

        for (Enumeration ee=recordM.elements(); ee.hasMoreElements() ; )
			{
			errore=false;
			String valore = ((String)ee.nextElement()).trim();
                        String codice = "FM001"+Util.formNum(3,++i);

			dich.scriviValoreCampo(codice+"00000001" ,valore);

			int controllo = getControlli().getFormato(codice);
			String vincolo = getControlli().getVincoli(codice);
			int RcV = getControlli().getRcVincoli(codice);
			if (RcV==0) RcV = 16;

			int intValore=-1;
			boolean nonNumerico=false;
			String cfDic="";
			// An exception from either call leaves intValore at -1 and marks the value as not
			// numeric, so the checks below still run for this field.
			try {
	   				cfDic = BS("Codice fiscale del soggetto dichiarante");
					intValore = Integer.parseInt(valore);
				} catch (Exception e)
				{nonNumerico=true;}

			// Constraint and format checks run when the value parses as a positive int or is not
			// numeric. Empty values and a numeric 0 pass silently.
			if (valore.length() !=0 &&
                            (intValore >0 || nonNumerico))
		                {
				if (!vincolo.equals(""))
			    		{
			    		Vector<String> istruzioni = vin.separaIstruzioni(vincolo);
			    		Vector<String> diagn = vin.interprete(codice+"00000001",valore,controllo,istruzioni,getDichiarazione());
			    		if (diagn.size() != 0)
			    			{
			    			scriviListaDiagnostici(cfDic,codice ,diagn,RcV,"");
			    			rc=Util.aggRc(rc,RcV);
			    			errore=true;
			    			}
						istruzioni = null;diagn = null;
						}

				if (controllo==2) {if (!Util.controlloCF(valore))
										{errore=true;
										 rc = d.DIA(rc,RcV,cfDic,"1013",codice,valore,"",0.0,"");

										}
								   }
				else
				if (controllo==12) {if (!Util.controlloCN(valore))
										{errore=true;
										 rc = d.DIA(rc,RcV,cfDic,"1013",codice,valore,"",0.0,"");
										}
									}
			    else if (controllo==3) {if (!Util.controlloPI(valore))
										{errore=true;
										 rc = d.DIA(rc,RcV,cfDic,"1096",codice,valore,"",0.0,"");
										}
									}
				else if (controllo==11) {if (!Util.controlloData(valore,1980,2050) )
										{errore=true;
										 rc = d.DIA(rc,RcV,cfDic,"1015",codice,valore,"",0.0,"");
										}
									}
    			else if (controllo==200)
    									{
							            String data = valore;
							            if (!Util.controlloData(data))
												{errore=true;
												 rc = d.DIA(rc,RcV,cfDic,"1015",codice,valore,"",0.0,"");
												}
							            else if (!Util.isData1minoreUgualeData2(data,Util.getDataCorrente()))
												{errore=true;
												 rc = d.DIA(rc,RcV,cfDic,"1077",codice,valore,"",0.0,"");
												}
										}
				else if (controllo==5)
										{if (!Util.controlloData("0101"+valore))
												{errore=true;
												 rc = d.DIA(rc,RcV,cfDic,"1015",codice,valore,"",0.0,"");
												}
									    }
				else if (controllo==204)
										{if (!Util.controlloData(valore+"2000"))
												{errore=true;
												 rc = d.DIA(rc,RcV,cfDic,"1015",codice,valore,"",0.0,"");
												}
									    }
				else if (controllo==206)
										{int mm  = 0;
										 int sec = 0;
										 try {
											mm  = Integer.parseInt(valore.substring(0,2));
											sec = Integer.parseInt(valore.substring(2,4));
										 } catch (Exception e) {}

										 if (mm<=0 || mm >12 || (sec!=19 & sec!=20))
												{errore=true;
												 rc = d.DIA(rc,RcV,cfDic,"1015",codice,valore,"",0.0,"");
												}
									    }
				else if (controllo==4)  {if (!Util.esisteProvinciaResidenza(valore))
												{errore=true;
												 rc = d.DIA(rc,RcV,cfDic,"1012",codice,valore,"",0.0,"");
												}
									   }
				else if (controllo==15) {if (!Util.esisteProvinciaNascita(valore))
												{errore=true;
												 rc = d.DIA(rc,RcV,cfDic,"1012",codice,valore,"",0.0,"");
												}
									   }
		                }
			if (errore && RcV==12) varGlob.scriviImporto("FM",12.0);
		    }

		return rc;
	}



//*****************************************************************************

private int controllaTD()
		{
		int rc=0;

		String CF = "TD001001"+mod(1);
		String cognome = "TD002001"+mod(1);
		String nome = "TD003001"+mod(1);
		String sesso = "TD004001"+mod(1);
		String dataNascita = "TD005001"+mod(1);
		String comuneNascita = "TD006001"+mod(1);
		String comuneResidenza = "TD008001"+mod(1);
		String provResidenza = "TD009001"+mod(1);
		String CapResidenza = "TD010001"+mod(1);
		String tipologia = "TD011001"+mod(1);
		String indirizzoResidenza = "TD012001"+mod(1);
		String numCivico = "TD013001"+mod(1);
		String frazione = "TD014001"+mod(1);
		String numTelefono = "TD015001"+mod(1);
		String numCellulare = "TD016001"+mod(1);
		String email = "TD017001"+mod(1);
                int limite;
                int numCaratteri;
		String codice;

		codice = cognome;
		limite=24;
		numCaratteri = S(codice).trim().length();
		if (numCaratteri>limite) rc = d.DIA(rc,16,codFiscDichiarante,"1448",codice,numCaratteri,limite);

		codice = nome;
		limite=20;
		numCaratteri = S(codice).trim().length();
		if (numCaratteri>limite) rc = d.DIA(rc,16,codFiscDichiarante,"1448",codice,numCaratteri,limite);

		codice = comuneNascita;
		limite=40;
		numCaratteri = S(codice).trim().length();
		if (numCaratteri>limite) rc = d.DIA(rc,16,codFiscDichiarante,"1448",codice,numCaratteri,limite);

		codice = comuneResidenza;
		limite=40;
		numCaratteri = S(codice).trim().length();
		if (numCaratteri>limite) rc = d.DIA(rc,16,codFiscDichiarante,"1448",codice,numCaratteri,limite);

		codice = tipologia;
		limite=20;
		numCaratteri = S(codice).trim().length();
		if (numCaratteri>limite) rc = d.DIA(rc,16,codFiscDichiarante,"1448",codice,numCaratteri,limite);

		codice = indirizzoResidenza;
		limite=35;
		numCaratteri = S(codice).trim().length();
		if (numCaratteri>limite) rc = d.DIA(rc,16,codFiscDichiarante,"1448",codice,numCaratteri,limite);

		codice = numCivico;
		limite=10;
		numCaratteri = S(codice).trim().length();
		if (numCaratteri>limite) rc = d.DIA(rc,16,codFiscDichiarante,"1448",codice,numCaratteri,limite);

		codice = frazione;
		limite=35;
		numCaratteri = S(codice).trim().length();
		if (numCaratteri>limite) rc = d.DIA(rc,16,codFiscDichiarante,"1448",codice,numCaratteri,limite);

		codice = numCellulare;
		limite=12;
		numCaratteri = S(codice).trim().length();
		if (numCaratteri>limite) rc = d.DIA(rc,16,codFiscDichiarante,"1448",codice,numCaratteri,limite);

		codice = email;
		limite=50;
		numCaratteri = S(codice).trim().length();
		if (numCaratteri>limite) rc = d.DIA(rc,16,codFiscDichiarante,"1448",codice,numCaratteri,limite);

		//controlla codice fiscale
		if (!dich.esisteCampo(CF))
							  rc= d.DIA(rc,16,codFiscDichiarante,"1014",CF,"","");

		if (!dich.esisteCampo(cognome)) rc = d.DIA(rc,16,codFiscDichiarante,"1016",cognome,"","");
		if (!dich.esisteCampo(nome)) rc = d.DIA(rc,16,codFiscDichiarante,"1016",nome,"","");
		if (!dich.esisteCampo(sesso)) rc = d.DIA(rc,16,codFiscDichiarante,"1016",sesso,"","");
		if (!dich.esisteCampo(dataNascita)) rc = d.DIA(rc,16,codFiscDichiarante,"1016",dataNascita,"","");
		if (!dich.esisteCampo(comuneNascita)) rc = d.DIA(rc,16,codFiscDichiarante,"1016",comuneNascita,"","");

		boolean esisteresidenza = false;
		int r = 8;
		while (r<=14 & !esisteresidenza)
			{
			if (dich.esisteQuadroRiga("TD",Util.formNum(3,r++))) esisteresidenza = true;
			}
			if (esisteresidenza)
				{
				if (!dich.esisteCampo(comuneResidenza)) rc = d.DIA(rc,16,codFiscDichiarante,"1016",comuneResidenza,"","");
				if (!dich.esisteCampo(provResidenza))
					rc = d.DIA(rc,16,codFiscDichiarante,"1016",provResidenza,"","");
				else
					if (S(provResidenza).equals("EE"))
						rc = d.DIA(rc,16,codFiscDichiarante,"1012",provResidenza,S(provResidenza),"");

				if (!dich.esisteCampo(CapResidenza)) rc = d.DIA(rc,16,codFiscDichiarante,"1016",CapResidenza,"","");
				if (!dich.esisteCampo(indirizzoResidenza)) rc = d.DIA(rc,16,codFiscDichiarante,"1016",indirizzoResidenza,"","");

				}

		if (dich.esisteCampo(numTelefono))
			if (!Util.isNumericoAssoluto(S(numTelefono)))
				{
				rc = d.DIA(rc,16,codFiscDichiarante,"1011",numTelefono,S(numTelefono),"");
				}

		if (dich.esisteCampo(numCellulare))
			if (!Util.isNumericoAssoluto(S(numCellulare)))
				{
				rc = d.DIA(rc,16,codFiscDichiarante,"1011",numCellulare,S(numCellulare),"");
				}

		return rc;
		}


	private int controllaTRecB() {
		int rc = 0;
		if(BS("Codice fiscale del soggetto dichiarante").trim().equals(BS("Codice fiscale del sostituto").trim()))
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "2121","XXB02","","");
		if(BS("Codice Fiscale Coniuge").trim().length()>0 && 
				BS("Codice Fiscale Coniuge").trim().equals(BS("Codice fiscale del sostituto").trim()))
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "2121","XXB83","","");
		String CF10 = "";
		if(codFiscDichiarante.length()>9)
			CF10=codFiscDichiarante.substring(0,10);
		boolean isCfAssente = CF10.equals("PROG REC N");
		if(!isCfAssente && !Util.controlloCF(codFiscDichiarante))
			rc = d.DIA(rc, 16, codFiscDichiarante, "1055","XXB02",codFiscDichiarante,"");
		if(isCfAssente)
			rc = d.DIA(rc, 16, codFiscDichiarante, "1014","XXB02","","");
		if(BS("Cognome Dic").trim().length()==0)
			rc = d.DIA(rc, 16, codFiscDichiarante, "1016","XXB18","","");
		if(BS("Nome Dic").trim().length()==0)
			rc = d.DIA(rc, 16, codFiscDichiarante, "1016","XXB19","","");
		if(BS("Sesso Dic").trim().length()==0)
			rc = d.DIA(rc, 16, codFiscDichiarante, "1016","XXB20","","");
		if(BI("Data di nascita Dic")==0)
			rc = d.DIA(rc, 16, codFiscDichiarante, "1016","XXB21","","");
		if(BS("Comune o stato estero di nascita Dic").trim().length()==0)
			rc = d.DIA(rc, 16, codFiscDichiarante, "1016","XXB22","","");
		if(BI("Stato civile del soggetto dichiarante")==0)
			rc = d.DIA(rc, 16, codFiscDichiarante, "1016","XXB24","","");
		rc = Util.aggRc(rc, controllaTRecB_Residenza(1));
		rc = Util.aggRc(rc, controllaTRecB_DomicilioFiscale(1));
		rc = Util.aggRc(rc, controllaTRecB_Caselle());
		
		if(Util.isNonValorizzato(BS("Codice Fiscale Coniuge")) && BI("Casella dichiarazione congiunta")!=1){
			if(Util.esisteAlmenoUnCampo(recordB,83,122))
				rc = d.DIA(rc, 16, codFiscDichiarante, "2841","XXB10","","");
		}
		else{
			if(Util.isNonValorizzato(BS("Codice Fiscale Coniuge")))
				rc = d.DIA(rc, 16, codFiscDichiarante, "2967","XXB83","","");
			if(BS("Cognome Con").trim().length()==0)
				rc = d.DIA(rc, 16, codFiscDichiarante, "2967","XXB84","","");
			if(BS("Nome Con").trim().length()==0)
				rc = d.DIA(rc, 16, codFiscDichiarante, "2967","XXB85","","");
			if(BS("Sesso Con").trim().length()==0)
				rc = d.DIA(rc, 16, codFiscDichiarante, "2967","XXB86","","");
			if(BI("Data di nascita Con")==0)
				rc = d.DIA(rc, 16, codFiscDichiarante, "2967","XXB87","","");
			if(BS("Comune o stato estero di nascita Con").trim().length()==0)
				rc = d.DIA(rc, 16, codFiscDichiarante, "2967","XXB88","","");
			if(BI("Stato civile del  Con")==0)
				rc = d.DIA(rc, 16, codFiscDichiarante, "1016","XXB90","","");
			rc = Util.aggRc(rc, controllaTRecB_Residenza(2));
			rc = Util.aggRc(rc, controllaTRecB_DomicilioFiscale(2));
		}
		
		rc = Util.aggRc(rc, controllaTRecB_Sostituto());

		if((BI("Stato civile del soggetto dichiarante")==7||BI("Stato civile del soggetto dichiarante")==8) && !dich.esisteQuadro("TD"))
			rc = d.DIA(rc, 16, codFiscDichiarante, "2934","XXB","","");
		if(BI("Stato civile del soggetto dichiarante")!=7 && BI("Stato civile del soggetto dichiarante")!=8 && dich.esisteQuadro("TD"))
			rc = d.DIA(rc, 16, codFiscDichiarante, "2924","XXB","","");
		if(dich.esisteQuadro("TD")){
			rc = Util.aggRc(rc, controllaTD());
		}
		
		rc = Util.aggRc(rc, controllaTRecB_Scelte());
		
		if(!d.getInf().ASSISTENZA) {
			rc = Util.aggRc(rc, controllaTRecB_AssistenzaFiscale());
		}
		
		int [] codiceCampo = new int[] { 29, 33, 36, 95, 99 };

		for(int i=0; i<codiceCampo.length; i++){
			if(BS(codiceCampo[i]).trim().equals("EE"))
				rc = d.DIA(rc, 16, codFiscDichiarante, "1012",restituisciCodiceCampo(codiceCampo[i]),BS(codiceCampo[i]),"");
		}
		
		return rc;
	}

	private int controllaTRecB_AssistenzaFiscale(){
		int rc = 0;

		if(BI("Data di consegna riportata nel mod. 730-2")==0) {
			rc = d.DIA(rc, 16, codFiscDichiarante, "1016","XXX61","","");
		}
		if(BI("Soggetto che ha prestato l'assistenza fiscale")==0) {
			rc = d.DIA(rc, 16, codFiscDichiarante, "1016","XXX62","","");
		}
		if(!Util.isData1compresatraData2eData3(BS("Data di consegna riportata nel mod. 730-2"),
				"310120"+ANNO,"251020"+ANNO))
			rc = d.DIA(rc, 16, codFiscDichiarante, "1012","XXX61",
					BS("Data di consegna riportata nel mod. 730-2"),"");
		if(getTipoFornitore()==1 && !(BI("Soggetto che ha prestato l'assistenza fiscale")==1))
			rc = d.DIA(rc, 16, codFiscDichiarante, "2016","XXX62",
					BS("Soggetto che ha prestato l'assistenza fiscale"),"");
		
		boolean sezioneSostituto = 
			!Util.isNonValorizzato(BS("Codice fiscale del sostituto che  ha prestato l'assistenza fiscale indicato nel mod 730-3"));
		
		boolean sezioneCaf = Util.esisteAlmenoUnCampo(recordB,164,169);
		
		boolean sezioneProfessionista = Util.esisteAlmenoUnCampo(recordB,170,176);
		boolean sezioneAssociazione = Util.esisteAlmenoUnCampo(recordB,177,185);
		
		if(sezioneSostituto && !(BI("Soggetto che ha prestato l'assistenza fiscale")==1))
			rc = d.DIA(rc, 16, codFiscDichiarante, "2116","XXX62","","");
		if(sezioneCaf && !(BI("Soggetto che ha prestato l'assistenza fiscale")==2))
			rc = d.DIA(rc, 16, codFiscDichiarante, "2113","XXX62","","");
		if(sezioneProfessionista && !(BI("Soggetto che ha prestato l'assistenza fiscale")==3))
			rc = d.DIA(rc, 16, codFiscDichiarante, "2114","XXX62","","");
		if(sezioneAssociazione && !(BI("Soggetto che ha prestato l'assistenza fiscale")==4))
			rc = d.DIA(rc, 16, codFiscDichiarante, "2115","XXX62","","");
		
		if(BI("Soggetto che ha prestato l'assistenza fiscale")==1){
			if(Util.isNonValorizzato(BS("Codice fiscale del sostituto che  ha prestato l'assistenza fiscale indicato nel mod 730-3"))) {
				rc = d.DIA(rc, 16, codFiscDichiarante, "1016","XXX63","","");
			} else {
				if(!(BS("Codice fiscale del sostituto che  ha prestato l'assistenza fiscale indicato nel mod 730-3")
						.equals(BS("Codice fiscale del sostituto")))) {
					rc = d.DIA(rc, 16, codFiscDichiarante, "2017","XXX63","","");
				}
			}
		}
		else if(BI("Soggetto che ha prestato l'assistenza fiscale")==2){
			if(Util.isNonValorizzato(BS("Codice fiscale del CAF che ha prestato l'assistenza fiscale indicato nel mod. 730-3"))) {
				rc = d.DIA(rc, 16, codFiscDichiarante, "1016","XXX64","","");
			}
			if(!(BS("Codice fiscale del CAF che ha prestato l'assistenza fiscale indicato nel mod. 730-3")
					.equals(getCodFiscFornitore()))) {
				rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "2019","XXX64","","");
			}
			if(Util.isNonValorizzato(BS("Codice fiscale del responsabile dell'assistenza fiscale"))) {
				rc = d.DIA(rc, 16, codFiscDichiarante, "1016","XXX67","","");
			}
		}
		else if(BI("Soggetto che ha prestato l'assistenza fiscale")==3){
			if(Util.isNonValorizzato(BS("Codice fiscale del professionista abilitato che ha prestato l'assistenza fiscale indicato nel mod. 730-3"))) {
				rc = d.DIA(rc, 16, codFiscDichiarante, "1016","XXX70","","");
			}
			if(Util.isNonValorizzato(BS("Cognome del professionista abilitato che ha prestato l'assistenza fiscale indicato nel mod. 730-3"))) {
				rc = d.DIA(rc, 16, codFiscDichiarante, "1016","XXX71","","");
			}
			if(Util.isNonValorizzato(BS("Nome del professionista abilitato che ha prestato l'assistenza fiscale indicato nel mod. 730-3"))) {
				rc = d.DIA(rc, 16, codFiscDichiarante, "1016","XXX72","","");
			}
			if(Util.isNonValorizzato(BS("Sesso-  professionista abilitato che ha prestato l'assistenza fiscale"))) {
				rc = d.DIA(rc, 16, codFiscDichiarante, "1016","XXX73","","");
			}
			if(Util.isNonValorizzato(BS("Data di nascita - professionista abilitato che ha prestato l'assistenza fiscale"))) {
				rc = d.DIA(rc, 16, codFiscDichiarante, "1016","XXX74","","");
			}
			if(Util.isNonValorizzato(BS("Comune o stato estero di nascita -  professionista abilitato che ha prestato l'assistenza fiscale"))) {
				rc = d.DIA(rc, 16, codFiscDichiarante, "1016","XXX75","","");
			}
			if(!(BS("Codice fiscale del professionista abilitato che ha prestato l'assistenza fiscale indicato nel mod. 730-3")
						.equals(getCodFiscFornitore())) ) {
				rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "2019","XXX70","","");
			}
		}
		else if(BI("Soggetto che ha prestato l'assistenza fiscale")==4){
			if(Util.isNonValorizzato(BS("Codice fiscale dell'Associazione professionale che ha prestato l'assistenza fiscale"))) {
				rc = d.DIA(rc, 16, codFiscDichiarante, "1016","XXX77","","");
			}
			if(Util.isNonValorizzato(BS("Denominazione dell'Associazione professionale che ha prestato l'assistenza fiscale"))) {
				rc = d.DIA(rc, 16, codFiscDichiarante, "1016","XXX78","","");
			}
			if(Util.isNonValorizzato(BS("Codice fiscale del professionista che ha sottoscritto il mod. 730-3"))) {
				rc = d.DIA(rc, 16, codFiscDichiarante, "1016","XXX79","","");
			}
			if(Util.isNonValorizzato(BS("Cognome del professionista  che ha sottoscritto il  mod. 730-3"))) {
				rc = d.DIA(rc, 16, codFiscDichiarante, "1016","XXX80","","");
			}
			if(Util.isNonValorizzato(BS("Nome del professionista che ha sottoscritto il  mod. 730-3"))) {
				rc = d.DIA(rc, 16, codFiscDichiarante, "1016","XXX81","","");
			}
			if(Util.isNonValorizzato(BS("Sesso-  professionista che ha sottoscritto il  mod. 730-3"))) {
				rc = d.DIA(rc, 16, codFiscDichiarante, "1016","XXX82","","");
			}
			if(Util.isNonValorizzato(BS("Data di nascita - professionista che ha sottoscritto il  mod. 730-3"))) {
				rc = d.DIA(rc, 16, codFiscDichiarante, "1016","XXX83","","");
			}
			if(Util.isNonValorizzato(BS("Comune o stato estero di nascita -  professionistache ha sottoscritto il  mod. 730-3"))) {
				rc = d.DIA(rc, 16, codFiscDichiarante, "1016","XXX84","","");
			}
			if(!(BS("Codice fiscale dell'Associazione professionale che ha prestato l'assistenza fiscale")
					.equals(getCodFiscFornitore())) ) {
				rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "2019","XXX77","","");
			}
		}

		return rc;
	}

	private int controllaTRecB_Caselle(){
		int rc = 0;
		boolean esisteConiuge = false;
		if(d.getInf().ASSISTENZA) {
			esisteConiuge = recordB.prendiValore(10).equals("1");
		} else {
			esisteConiuge=dich.esisteQuadro("AC") || dich.esisteQuadro("BC") || 
				dich.esisteQuadro("CC") || dich.esisteQuadro("DC") || dich.esisteQuadro("EC") || 
				dich.esisteQuadro("FC") || dich.esisteQuadro("GC") || dich.esisteQuadro("IC") || 
				dich.esisteQuadro("PC") || dich.esisteQuadro("RC");
		}
		
		inserisciRecB("1","Firma del dichiarante");
		
		if(esisteConiuge) {
			inserisciRecB("1","Casella coniuge dichiarante");
			inserisciRecB("1","Casella dichiarazione congiunta");
			inserisciRecB("1","Firma del coniuge dichiarante");
		}
		
		if(BI("Firma del dichiarante")==0)
			rc = d.DIA(rc, CODWARNING, codFiscDichiarante, "2942","XXX31","","");
		
		return rc;
	}

	private int controllaTRecB_DomicilioFiscale(int tipoDic)
    {
    	int rc=0;
    	
		int codice, scarto;
		String codCat;
		AliquoteBean aliqBean;
   		
    	scarto=tipoDic==1?0:66; 	
    	String quadro=tipoDic==1?"HD":"HC";
    	
    	// Dati del domicilio fiscale
    	codice=28+scarto;
    	if (BS(codice).trim().length()==0) 
    		rc = d.DIA(rc,16,codFiscDichiarante,"1016",restituisciCodiceCampo(codice),"","");

    	codice=29+scarto;
    	if (BS(codice).trim().length()==0) 
    		rc = d.DIA(rc,16,codFiscDichiarante,"1016",restituisciCodiceCampo(codice),"","");

    	codice=30+scarto;
    	codCat=BS(codice).trim();
    	if (codCat.length()==0) 
    		rc = d.DIA(rc,16,codFiscDichiarante,"1016",restituisciCodiceCampo(codice),"","");    	
    	else 
    	{
        	aliqBean =getAliquota(codCat); 
        	varGlob.scriviImporto("aliquota"+Util.formNum(3,tipoDic),aliqBean.aliquote);
        	if (aliqBean.aliquote==-1)
        	{
        		rc = d.DIA(rc,16,codFiscDichiarante,"1012",restituisciCodiceCampo(codice),codCat,"");
        	}
        	else
        	{
	    		// Salvo le due aliquote e sogliaEsenzione per Domicilio
        		varGlob.scriviImporto("aliquotaAcconto"+Util.formNum(3,tipoDic),aliqBean.aliquotaAcconto);
				varGlob.scriviImporto("sogliaEsenzione"+Util.formNum(3,tipoDic),aliqBean.esenzione);	
        	}
    	}
    	// se è compilato qualche campo relativo al domicilio
    	if (BS(32+scarto).trim().length()!=0 || BS(33+scarto).trim().length()!=0 || BS(34+scarto).trim().length()!=0) 
    	{

	    	codice=33+scarto;
	    	if (BS(codice).trim().length()==0) 
	    		rc = d.DIA(rc,16,codFiscDichiarante,"1016",restituisciCodiceCampo(codice),"","");
	    	
	    	// regione della provincia del domicilio
	    	String regione = ComuniProvincia.getRegDaProv(BS(codice));

	    	// sempre nell'ambito del domicilio 
	    	codice=31+scarto;
	    	if (BI(codice)==1 && !regione.equals("10") && !regione.equals("21"))
	    		rc = d.DIA(rc,16,codFiscDichiarante,"2227",restituisciCodiceCampo(codice),BI(codice),"");
	    	if (BI(codice)==2 && !regione.equals("21"))
	    		rc = d.DIA(rc,16,codFiscDichiarante,"2706",restituisciCodiceCampo(codice),BI(codice),"");
	    	
	    	codice=34+scarto;
	    	codCat=BS(codice).trim();
	    	if (codCat.length()!=0)
	    	{
	    		aliqBean =getAliquota(codCat); 
		    	if (aliqBean.aliquote==-1)
		    		rc = d.DIA(rc,16,codFiscDichiarante,"1012",restituisciCodiceCampo(codice),codCat,"");
		    	else
		    	{
		    		// Salvo le due aliquote e sogliaEsenzione per comune diverso da domicilio
		    		varGlob.scriviImporto("aliquotaAcconto"+Util.formNum(3,tipoDic),aliqBean.aliquotaAcconto);
		    		varGlob.scriviImporto("sogliaEsenzione"+Util.formNum(3,tipoDic),aliqBean.esenzione);
		    	}
	    	}		
    	}

        // se il comune é stato compilato
        codice=37+scarto;
        codCat=BS(codice).trim();
    	if (codCat.length()!=0)
    	{
		   	aliqBean =getAliquota(codCat); 
	    	if (aliqBean.aliquote==-1)
	    		rc = d.DIA(rc,16,codFiscDichiarante,"1012",restituisciCodiceCampo(codice),codCat,"");
	    	else
	    	{
	    		// Salvo le due aliquote e sogliaEsenzione per comune diverso da domicilio
	    		varGlob.scriviImporto("aliquotaAcconto"+Util.formNum(3,tipoDic),aliqBean.aliquotaAcconto);
	    		varGlob.scriviImporto("sogliaEsenzione"+Util.formNum(3,tipoDic),aliqBean.esenzione);
	    	}
    	}
    		    	
    	// Avviso se dati del domicilio fiscale mancanti
    	codice=28+scarto;
    	if(BS(codice).trim().length()==0)
        	rc=d.DIA(rc,CODWARNING,codFiscDichiarante,"2229",restituisciCodiceCampo(codice),"","");
    
    	codice=29+scarto;
    	if(BS(codice).trim().length()==0)
        	rc=d.DIA(rc,CODWARNING,codFiscDichiarante,"2229",restituisciCodiceCampo(codice),"","");	

    	codice=30+scarto;
    	if(BS(codice).trim().length()==0)
        	rc=d.DIA(rc,CODWARNING,codFiscDichiarante,"2229",restituisciCodiceCampo(codice),"","");

    	// Controllo domAl311207 e domAl010108
    	boolean domAl311207=false;
    	boolean domAl010108=false;
    	
    	if(BS(32+scarto).trim().length()!=0 || BS(33+scarto).trim().length()!=0 || BS(34+scarto).trim().length()!=0)
    		domAl311207=true;
    	if(BS(35+scarto).trim().length()!=0 || BS(36+scarto).trim().length()!=0 || BS(37+scarto).trim().length()!=0)
    		domAl010108=true;
    	
    	// 2705 reports that only one of the two groups, 32-34 or 35-37 (shifted by scarto), is
    	// filled; XOR here returns true when both or neither are filled.
    	if(!XOR(domAl311207,domAl010108))
        	rc=d.DIA(rc,16,codFiscDichiarante,"2705","","","");
    	if(domAl311207 && BS(32+scarto).trim().length()==0)
        	rc=d.DIA(rc,16,codFiscDichiarante,"1016",restituisciCodiceCampo(32+scarto),"","");
    	if(domAl311207 && BS(33+scarto).trim().length()==0)
        	rc=d.DIA(rc,16,codFiscDichiarante,"1016",restituisciCodiceCampo(33+scarto),"","");
    	if(domAl311207 && BS(34+scarto).trim().length()==0)
        	rc=d.DIA(rc,16,codFiscDichiarante,"1016",restituisciCodiceCampo(34+scarto),"","");
    	if(domAl010108 && BS(35+scarto).trim().length()==0)
        	rc=d.DIA(rc,16,codFiscDichiarante,"1016",restituisciCodiceCampo(35+scarto),"","");
    	if(domAl010108 && BS(36+scarto).trim().length()==0)
        	rc=d.DIA(rc,16,codFiscDichiarante,"1016",restituisciCodiceCampo(36+scarto),"","");
    	if(domAl010108 && BS(37+scarto).trim().length()==0)
        	rc=d.DIA(rc,16,codFiscDichiarante,"1016",restituisciCodiceCampo(37+scarto),"","");
    	
    	return rc;
    	
    }    

    // controlli Residenza
    private int controllaTRecB_Residenza(int tipoDic)
    {
    	int rc=0;
    	
    	String codice;
    	int scarto;
    	String quadro;
    	int codiceNum;
    	
    	scarto=tipoDic==1?0:66; 	
    	quadro=tipoDic==1?"HD":"HC";    	    	
    	int limite;
    	int numCaratteri;
    	
    	// CONTROLLI SULLA LUNGHEZZA DEI CAMPI
    	codice=quadro+"001001"+"00000001";			      
    	limite=40;							//	limite di caratteri
    	numCaratteri=S(codice).trim().length();
    	if(numCaratteri>limite)
       		rc=d.DIA(rc,16,codFiscDichiarante,"1448",codice,numCaratteri,limite);

    	codice=quadro+"005001"+"00000001";			      
    	limite=20;							//	limite di caratteri
    	numCaratteri=S(codice).trim().length();
    	if(numCaratteri>limite)
       		rc=d.DIA(rc,16,codFiscDichiarante,"1448",codice,numCaratteri,limite);
		
    	codice=quadro+"006001"+"00000001";			      
    	limite=35;							//	limite di caratteri
    	numCaratteri=S(codice).trim().length();
    	if(numCaratteri>limite)
       		rc=d.DIA(rc,16,codFiscDichiarante,"1448",codice,numCaratteri,limite);
    	
    	codice=quadro+"007001"+"00000001";			      
    	limite=10;							//	limite di caratteri
    	numCaratteri=S(codice).trim().length();
    	if(numCaratteri>limite)
       		rc=d.DIA(rc,16,codFiscDichiarante,"1448",codice,numCaratteri,limite);

    	codice=quadro+"008001"+"00000001";			      
    	limite=35;							//	limite di caratteri
    	numCaratteri=S(codice).trim().length();
    	if(numCaratteri>limite)
       		rc=d.DIA(rc,16,codFiscDichiarante,"1448",codice,numCaratteri,limite);

    	// verifico se è compilato uno dei campi 009001 o 010001
    	boolean variazioneAnagrafica_PrimaDich=false;
    	if (!Util.isNonValorizzato(S(quadro+"009001"+"00000001")) || !Util.isNonValorizzato(S(quadro+"010001"+"00000001")))
    		variazioneAnagrafica_PrimaDich=true;
    	
    	if(variazioneAnagrafica_PrimaDich)
    	{
    		// verifico se sono stati compilati 
    		if (S(quadro+"001001"+"00000001").equals("0"))
        		rc=d.DIA(rc,16,codFiscDichiarante,"1016",quadro+"001001"+"00000001","","");
    		if (S(quadro+"002001"+"00000001").equals("0"))
        		rc=d.DIA(rc,16,codFiscDichiarante,"1016",quadro+"002001"+"00000001","","");
    		
        	String codCat= S(quadro+"003001"+"00000001").trim();

    		if (codCat.equals("0"))
        		rc=d.DIA(rc,16,codFiscDichiarante,"1016",quadro+"003001"+"00000001","","");
        	else
        	// se compilato verifico se esiste
        	if (!ComuniProvincia.esisteCodCat(codCat)) 
        		rc = d.DIA(rc,16,codFiscDichiarante,"1012",quadro+"003001"+"00000001",codCat,"");
 
		    if (L(quadro+"004001"+"00000001")==0) 
        		rc=d.DIA(rc,16,codFiscDichiarante,"1016",quadro+"004001"+"00000001","","");   
		    
	    	if (S(quadro+"006001"+"00000001").equals("0"))	    	
	    		rc=d.DIA(rc,16,codFiscDichiarante,"1016",quadro+"006001"+"00000001","","");		    
    	}
    	
    	else
    	{
    		// verifico se sono non compilati 
    		if (!S(quadro+"001001"+"00000001").equals("0"))
        		rc=d.DIA(rc,16,codFiscDichiarante,"2225",quadro+"001001"+"00000001","","");
    		if (!S(quadro+"002001"+"00000001").equals("0"))
        		rc=d.DIA(rc,16,codFiscDichiarante,"2225",quadro+"002001"+"00000001","","");
    		
        	String codCat= S(quadro+"003001"+"00000001").trim();

    		if (!codCat.equals("0"))
        		rc=d.DIA(rc,16,codFiscDichiarante,"2225",quadro+"003001"+"00000001","","");
  		
		    if (L(quadro+"004001"+"00000001")!=0) 
        		rc=d.DIA(rc,16,codFiscDichiarante,"2225",quadro+"004001"+"00000001","","");
		    
	    	if (!S(quadro+"006001"+"00000001").equals("0"))	    	
	    		rc=d.DIA(rc,16,codFiscDichiarante,"2225",quadro+"006001"+"00000001","","");		    
    	}

    	// verifico se è stata compilata in tal caso verifica sull'intervallo di date
    	if (L(quadro+"009001"+"00000001")!=0 && !Util.isData1compresatraData2eData3(S(quadro+"009001"+"00000001"),"01012010","31122012"))
    		rc=d.DIA(rc,16,codFiscDichiarante,"1012",quadro+"009001"+"00000001", S(quadro+"009001"+"00000001"),"");
    	// RECAPITO TELEFONICO
		codiceNum=25+scarto;
		String tel=BS(codiceNum).trim();
		if(tel.length()!=0 && !Util.isNumericoAssoluto(tel))
			rc = d.DIA(rc,16,codFiscDichiarante,"1011",restituisciCodiceCampo(codiceNum),tel,"");
		codiceNum=26+scarto;
		String cel=BS(codiceNum).trim();
		if(cel.length()!=0 && !Util.isNumericoAssoluto(cel))
			rc = d.DIA(rc,16,codFiscDichiarante,"1011",restituisciCodiceCampo(codiceNum),cel,"");
		
    	return rc;
    }

    // controlli scelte
    private int controllaTRecB_Scelte()
    {
    	int rc=0;
    	Sezione sez;
    	boolean verificaScelteSostituto=false;
    	
    	int rcAppo=codGravConferma;
    	
		if (getTipoFornitore()==1)
			rcAppo=16;
	
    	// Se compilati dati relativi alle scelte per Dichiarante e Coniuge
        if ((BI("Soggetto che ha prestato l'assistenza fiscale")==1 && (Util.esisteAlmenoUnCampo(recordB,38,46) || Util.esisteAlmenoUnCampo(recordB,104,112))))
        {
    		String codice="XXX12";
    		if (Util.esisteAlmenoUnCampo(recordB,38,46))
    			codice="XXB46";
    		
    		rc = d.DIA(rc,rcAppo,codFiscDichiarante,"2021",codice,"","");
    		
    		if(rcAppo==8)	
    			verificaScelteSostituto=true;						
    	}
    	
    	// Liquida le scelte per Dichiarante e Coniuge			
    	if (BI("Soggetto che ha prestato l'assistenza fiscale")!=1 || verificaScelteSostituto)
    	{
			sez=new Scelte(d,doc,38);
			sez.liquida();
			
			if(BI("Casella coniuge dichiarante")==1) 
			{
				sez=new Scelte(d,doc,104);
				sez.liquida();
			}
    	}
    	
    	verificaScelteSostituto=false;
    	
    	// Se compilati dati relativi al 5 per mille per Dichiarante e Coniuge
        if ((BI("Soggetto che ha prestato l'assistenza fiscale")==1 && (Util.esisteAlmenoUnCampo(recordB,47,58) || !Util.isNonValorizzato(recordB.prendiValore(136)) || Util.esisteAlmenoUnCampo(recordB,113,124) || !Util.isNonValorizzato(recordB.prendiValore(137)))))
        {
    		String codice="XXX24";
    		if (Util.esisteAlmenoUnCampo(recordB,47,53) || Util.esisteAlmenoUnCampo(recordB,55,58) || !Util.isNonValorizzato(recordB.prendiValore(136)))
    			codice="XXB58";
    		
    		rc = d.DIA(rc,rcAppo,codFiscDichiarante,"2117",codice,"","");							
    		
    		if(rcAppo==8)	
    			verificaScelteSostituto=true;						
    	}    	
    	
    	// Liquida scelta 5 per mille per Dichiarante e Coniuge			
    	if (BI("Soggetto che ha prestato l'assistenza fiscale")!=1 || verificaScelteSostituto)
    	{
			sez=new ScelteCinque(d,doc,"73012_CinquePerMille_Dic");
			sez.liquida();
			
			if(BI("Casella coniuge dichiarante")==1) 
			{
				sez=new ScelteCinque(d,doc,"73012_CinquePerMille_Con");
				sez.liquida();
			}  
			
    	}    	
    
    	return rc;
    	
    }

    private int controllaTRecB_Sostituto()
    {
    	
    	int rc=0;
    	   boolean noCognome, noNome, noDenominazione;
    	
		
		if(Util.isNonValorizzato(BS("Codice fiscale del sostituto")))
    		rc = d.DIA(rc,16,codFiscDichiarante,"1014","XXB59","","");					
		
		noCognome = (Util.isNonValorizzato(BS("Cognome del sostituto")));
		noNome = (Util.isNonValorizzato(BS("Nome del sostituto")));
		noDenominazione = (Util.isNonValorizzato(BS("Denominazione del sostituto")));
		
		if ((noCognome && noNome && noDenominazione))
    		rc = d.DIA(rc,16,codFiscDichiarante,"2853","XXB","","");
		
		if ((!noCognome && !noDenominazione))
    		rc = d.DIA(rc,16,codFiscDichiarante,"2854","XXB","","");
		
		if ((!noNome && !noDenominazione))
    		rc = d.DIA(rc,16,codFiscDichiarante,"2855","XXB","","");
		
		if(noDenominazione)
		{
			if (noCognome && !noNome)
	    		rc = d.DIA(rc,16,codFiscDichiarante,"1016","XXB61","","");
			if (noNome && !noCognome)
	    		rc = d.DIA(rc,16,codFiscDichiarante,"1016","XXB60","","");									
		}
	
		if ((BS("Comune  del sostituto").trim().length()==0))
    		rc = d.DIA(rc,16,codFiscDichiarante,"1016","XXB63","","");
		
		if ((BS("Sigla della provincia del sostituto").trim().length()==0))
    		rc = d.DIA(rc,16,codFiscDichiarante,"1016","XXB64","","");	
	
		if ((BS("Indirizzo del sostituto").trim().length()==0))
    		rc = d.DIA(rc,16,codFiscDichiarante,"1016","XXB66","","");		
	
		String cap=BS("Cap  del sostituto").trim();
		if (cap.equals("0")) 
    		rc = d.DIA(rc,16,codFiscDichiarante,"1011","XXB68",cap,"");
		

		String tel=BS("Numero di telefono del sostituto").trim();
		if(tel.length()!=0 && !Util.isNumericoAssoluto(tel))
			rc = d.DIA(rc,16,codFiscDichiarante,"1011","XXB70",tel,"");				

		String fax=BS("Numero di fax del sostituto").trim();	
		if(fax.length()!=0 && !Util.isNumericoAssoluto(fax))
			rc = d.DIA(rc,16,codFiscDichiarante,"1011","XXB71",fax,"");			      
    	
    	return rc;
    }    

    private int controlloCodiciEclusione(int rc, int[] arrayCodEsclusione, String codiciEsclusione) {
        int[] listaCodEscl = Util.generaValoriDaRange(codiciEsclusione);
        for (int i = 0; i < listaCodEscl.length; i++) {
            // il codice di esclusione è barrato ma il flag di esclusione è inferiore a 12
            if (BI(listaCodEscl[i]) == 1 && arrayCodEsclusione[listaCodEscl[i]] < 12) {
                rc = d.DIA(rc, CODWARNING, codFiscDichiarante, "1019", (listaCodEscl[i] < 100) ? "XXB" + listaCodEscl[i] : "XXX" + listaCodEscl[i] % 100, BS(listaCodEscl[i]), "0");
            }
            // il codice di esclusione non è barrato ma il flag di esclusione vale 12
            if (BI(listaCodEscl[i]) == 0 && arrayCodEsclusione[listaCodEscl[i]] == 12) {
                rc = d.DIA(rc, CODWARNING, codFiscDichiarante, "1019", (listaCodEscl[i] < 100) ? "XXB" + listaCodEscl[i] : "XXX" + listaCodEscl[i] % 100, BS(listaCodEscl[i]), "1");
            }
        }
        return rc;
    }

    // Vero se nei righi 6-8 del quadro C è indicato un reddito senza tipologia,
    // oppure se nel quadro D sono presenti importi ai righi 3 o 5
    private boolean verificaCondizionePerDetrazioneAltriRedditi(int col) {
        boolean detrAltriRedditi = false;
        int j, indmod;
        String quadroC = "";
        String quadroD = "";
        String riga = "", modulo = "";
        quadroC = col == 1 ? "CD" : "CC";
        quadroD = col == 1 ? "DD" : "DC";
        int numMaxMod = dich.maxModuliDaQuadro(quadroC);
        for (indmod = 1; indmod <= numMaxMod; indmod++) {
            modulo = mod(indmod);
            for (j = 6; j <= 8; j++) {
                riga = Util.formNum(3, j);
                if (L(quadroC + riga + "002" + modulo) > 0 && L(quadroC + riga + "001" + modulo) == 0) {
                    detrAltriRedditi = true;
                }
            }
        }
        numMaxMod = dich.maxModuliDaQuadro(quadroD);
        for (indmod = 1; indmod <= numMaxMod; indmod++) {
            modulo = Util.formNum(8, indmod);
            if (L(quadroD + "003002" + modulo) > 0 || L(quadroD + "005002" + modulo) > 0) {
                detrAltriRedditi = true;
            }
        }
        return detrAltriRedditi;
    }

    private boolean isCFEscluso(String cfCodiceFiscale) {
        boolean esclusoTrovato = false;
        int i = 0;
        String[] cf_esclusi = {"97210890584",
            "06363391001",
            "97181460581",
            "80198830582",
            "95031190630",
            "80427570587",
            "80202870582",
            "80218670588",
            "80207790587",
            "00472690585",
            "92000450582",
            "80020250488",
            "80211730587",
            "80213330584",
            "97047140583",
            "80415740580",
            "97420690584",
            "80185250588",
            "80425650589",
            "80184430587",
            "80242250589",
            "97099470581",
            "80230390587",
            "97532760580",
            "80237250586",
            "80188210589",
            "80188230587",
            "80185110584",
            "91009730598",
            "97474140585"};
        while (i < cf_esclusi.length && !esclusoTrovato) {
            if (cf_esclusi[i].equals(cfCodiceFiscale)) {
                esclusoTrovato = true;
            }
            i++;
        }
        return esclusoTrovato;
    }

    private boolean esistonoCampiOrdinari() {
        boolean trovatiCampi = false;
        int[] campiNumerici = {
            70, 71, 72, 73, 74, 75, 76, 77, 78, 79, 80, 81, 82, 83, 84, 85, 87, 89, 92, 94, 95, 96, 97, 98, 99, 100, 101, 102, 103, 104, 106, 108, 109, 110, 111, 112, 113, 114, 115, 116, 117, 118, 119, 120, 121, 122, 123, 124, 125, 126, 127, 128, 129};
        int[] campiAlfaNumerici = {
            86, 88, 91, 93, 105, 107};
        String col = "";
        for (int i = 0; i < campiNumerici.length; i++) {
            col = Util.formNum(3, campiNumerici[i]);
            try {
                if (L("FM001" + col + "00000001") != 0) {
                    return true;
                }
            } catch (Exception ex) {
                return true;
            }
        }
        for (int i = 0; i < campiAlfaNumerici.length; i++) {
            col = Util.formNum(3, campiAlfaNumerici[i]);
            if (!S("FM001" + col + "00000001").equals("0")) {
                trovatiCampi = true;
                break;
            }
        }
        return trovatiCampi;
    }

    public RecordParser getRecordM() {
        return recordM;
    }

    @Override
    public String getVersione() {
        return "1.0.0";
    }

    private void impostaCostanti(boolean assistenza) {
        d.getInf().ANNO_PRESENTAZIONE = 2012;
        d.getInf().ANNO_RIFERIMENTO = d.getInf().ANNO_PRESENTAZIONE - 1;
        d.getInf().ASSISTENZA = assistenza;
        d.azzeraRC();
        if (d.getInf().ASSISTENZA) {
            d.getInf().CONFERMA = 16;
        } else {
            if (BI("Flag conferma") == 1) {
                d.getInf().CONFERMA = 8;
            } else {
                d.getInf().CONFERMA = 14;
            }
        }
    }

    private AliquoteBean getAliquota(String codcat) {
        if (tabCatastali == null) {
            tabCatastali = new UtilizzaRisorsa("codici_catastali_12");
        }
        String[] line = tabCatastali.getDescrizione(codcat).split("\\*");
        AliquoteBean bean = new AliquoteBean();

        if (line[0].length() == 0) {
            bean.aliquote = -1;
            bean.aliquotaAcconto = -1;
            return bean;
        } // aliquota registrata come incerta
        else if (line[0].endsWith("?")) {
            bean.aliquotaIncerta = true;
            line[0] = line[0].substring(0, line[0].length() - 1);
        }
        if (line[1].endsWith("?")) {
            bean.aliquotaIncerta = true;
            line[1] = line[1].substring(0, line[1].length() - 1);
        }

        bean.codCatastali = codcat;
        bean.aliquote = new Double(line[0]);
        bean.aliquotaAcconto = new Double(line[1]);
        bean.esenzione = new Integer(line[2]);
        bean.esenzioneAcconto = new Integer(line[3]);
        return bean;
    }

    // Calcola e scrive nei quadri XD (dichiarante, quadro "DD") o YD (coniuge, quadro "DC")
    // i dati sulle attività sportive e la relativa addizionale regionale
    private void impostaDatiAttivitaSportive(String quadro) {
        int numMaxMod = 0, indmod, casiPart, numeroFigli = 0;
        String colonna, quadroD, quadroF, quadroC, XD, provincia_residenza = "";
        String mod1 = "00000001";
        float C1 = 0, C3 = 0, C4 = 0, R1 = 0, R2 = 0, R3 = 0, A1 = 0, A2 = 0, A3 = 0;
        casiPart = 0;
        String quadroFam = "PD";
        quadroC = "CD";
        if (quadro.equals("DD")) {
            colonna = "001";
            quadroD = "DD";
            quadroF = "FD";
            XD = "XD";
            // ricerca provincia di residenza
            provincia_residenza = BS("Sigla della provincia di residenza al 31122011 Dic").trim();
            if (provincia_residenza.equals("")) {
                provincia_residenza = BS("Sigla della provincia di residenza Dic");
            }
        } else {
            colonna = "002";
            quadroD = "DC";
            quadroF = "FC";
            XD = "YD";
            // ricerca provincia di residenza
            provincia_residenza = BS("Sigla della provincia di residenza al 31122011 Con").trim();
            if (provincia_residenza.equals("")) {
                provincia_residenza = BS("Sigla della provincia di residenza Con");
            }
            quadroFam = "PC";
            quadroC = "CC";
        }
        long imponibilePerAgevolazioni = L("PL071" + colonna + mod1);

        String regione = ComuniProvincia.getRegDaProv(provincia_residenza);
        boolean ProspettoDicConUguali = false;
        if (regione.equals("21")) {
            ProspettoDicConUguali = prospettoDicConUguali();
        }

        if (ProspettoDicConUguali) {
            imponibilePerAgevolazioni = L("PL071" + "001" + mod1) + L("PL071" + "002" + mod1);
        }
        numMaxMod = dich.maxModuliDaQuadro(quadroD);
        for (indmod = 1; indmod <= numMaxMod; indmod++) {
            String mioModello = Util.formNum(8, indmod);
            if (F(quadroD + "004001" + mioModello) == 7.0f) {
                C1 += F(quadroD + "004002" + mioModello);
                R1 += F(quadroD + "004004" + mioModello);
            }

        }
        A1 = F(quadroF + "002004" + mod1);
        if (C1 <= 7500) {
            C3 = 0;
        }
        if (C1 > 7500 && C1 <= 28158) {
            C3 = C1 - 7500;
        }
        if (C1 > 28158) {
            C3 = 28158 - 7500;
        }
        C4 = C1 - 28158;
        if (C4 < 0) {
            C4 = 0;
        }
        R2 = Math.round(C3 * 0.23);
        R3 = R1 - R2;
        if (R3 < 0) {
            R3 = 0;
        }
        FamiliariAcarico fac = new FamiliariAcarico(d, doc, quadroFam, "", true);
        numeroFigli = fac.restituisciNumeroRighiFigli();
        AddizionaleRegionale ac = new AddizionaleRegionale(d, doc, "PL", 72, Integer.parseInt(colonna),
                Math.round(C3), provincia_residenza, numeroFigli, imponibilePerAgevolazioni);
        A2 = ac.calcolaAddizionaleRegionale();
        A3 = A1 - A2;
        if (A3 < 0) {
            A3 = 0;
        }

        inserisciCampo(XD + "001001" + mod1, C1);
        inserisciCampo(XD + "001003" + mod1, C3);
        inserisciCampo(XD + "001004" + mod1, C4);
        inserisciCampo(XD + "002001" + mod1, R1);
        inserisciCampo(XD + "002002" + mod1, R2);
        inserisciCampo(XD + "002003" + mod1, R3);
        inserisciCampo(XD + "003001" + mod1, A1);
        inserisciCampo(XD + "003002" + mod1, A2);
        inserisciCampo(XD + "003003" + mod1, A3);
    }

    private void impostaDatiQuadroC(String quadro) {
        int numMaxMod = 0, indmod, indriga;
        String quadroC, XC, ZC, colonna, miaRiga;
        String mod1 = "00000001";
        float sezI = 0, sezII = 0, lavDip = 0, pens = 0, totLavDipConDeduz = 0, lavSoc = 0, altriRedditi = 0;
        if (quadro.equals("CD")) {
            colonna = "001";
            quadroC = "CD";
            ZC = "ZC";
            XC = "XC";
        } else {
            colonna = "002";
            quadroC = "CC";
            ZC = "SC";
            XC = "YC";
        }
        numMaxMod = getDichiarazione().maxModuliDaQuadro(quadroC);
        for (indmod = 1; indmod <= numMaxMod; indmod++) {
            String mioModello = Util.formNum(8, indmod);
            for (indriga = 1; indriga <= 3; indriga++) {
                miaRiga = Util.formNum(3, indriga);
                sezI += F(quadroC + miaRiga + "003" + mioModello);
                if (F(quadroC + miaRiga + "001" + mioModello) == 0 || F(quadroC + miaRiga + "001" + mioModello) == 2) {
                    lavDip += F(quadroC + miaRiga + "003" + mioModello);
                }
                if (F(quadroC + miaRiga + "001" + mioModello) == 1) {
                    pens += F(quadroC + miaRiga + "003" + mioModello);
                }
                if (F(quadroC + miaRiga + "001" + mioModello) == 3) {
                    lavSoc += F(quadroC + miaRiga + "003" + mioModello);
                }
            }
            for (indriga = 6; indriga <= 8; indriga++) {
                miaRiga = Util.formNum(3, indriga);
                sezII += F(quadroC + miaRiga + "002" + mioModello);
            }
        }
        altriRedditi = F("PL001" + colonna + mod1) + F("PL002" + colonna + mod1) + F("PL003" + colonna + mod1) + F("PL004" + colonna + mod1) + F("PL005" + colonna + mod1) - F("PL012" + colonna + mod1) - lavSoc;
        if (altriRedditi <= 9296) {
            inserisciCampo(XC + "005001" + mod1, 1);
        } else {
            inserisciCampo(XC + "005001" + mod1, 0);
        }
        // lavSoc si somma al lavoro dipendente solo se il flag in colonna 1 vale 0
        totLavDipConDeduz = lavDip;
        if (F(XC + "005001" + mod1) == 0) {
            totLavDipConDeduz += lavSoc;
        }

        inserisciCampo(ZC + "005001" + mod1, lavSoc);
        inserisciCampo(ZC + "005002" + mod1, sezI);
        inserisciCampo(ZC + "009001" + mod1, sezII);
        inserisciCampo(XC + "005003" + mod1, lavDip);
        inserisciCampo(XC + "005004" + mod1, pens);
        inserisciCampo(XC + "005005" + mod1, totLavDipConDeduz);

    }

    private boolean inserisciCampo(String s, float a) {
        if (BaseTelem.currentSystem == 0) {
            a = Math.round(a);
            dich.scriviValoreCampo(s, a);
            return true;
        }
        if (s.substring(0, 1).equals("R") || s.substring(0, 1).equals("X") || s.substring(0, 1).equals("S") || s.substring(0, 1).equals("Y") || s.substring(0, 1).equals("Z")) {
            a = Math.round(a);
            dich.scriviValoreCampo(s, a);
            return true;
        }
        return false;
    }

    private boolean inserisciCampo(String s, String a) {
        if (d.getInf().ASSISTENZA) {
            dich.scriviValoreCampo(s, a.trim());
            return true;
        }
        if (s.substring(0, 1).equals("R") || s.substring(0, 1).equals("X") || s.substring(0, 1).equals("S") || s.substring(0, 1).equals("Y") || s.substring(0, 1).equals("Z")) {
            dich.scriviValoreCampo(s, a.trim());
            return true;
        }
        return false;
    }

    private boolean isCodiceSedeSostituto(String valore) {
        if (valore.trim().length() != 3) {
            return false;
        }
        for (int i = 0; i < 3; i++) {
            if (!Character.isDigit(valore.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void liquidaAssistenza(String quadro, String modulo) {
        doc = new ContenutoDocumento(this.recordB, this.dich);
        codGravConferma = 16;
        codGrav12 = 16;
        codGravDatiIncoerenti = 16;
        codFiscDichiarante = BS("Codice fiscale del soggetto dichiarante").trim();
        /* Crea l'oggetto informazioni */
        Inf infC = new Inf();
        d.newIstance(infC);
        impostaCostanti(true);
        if (dich.esisteQuadro("DD")) {
            impostaDatiAttivitaSportive("DD");
        }
        if (dich.esisteQuadro("DC")) {
            impostaDatiAttivitaSportive("DC");
        }

        if (dich.esisteQuadro("CD")) {
            impostaDatiQuadroC("CD");
        }
        if (dich.esisteQuadro("CC")) {
            impostaDatiQuadroC("CC");
        }
        if (quadro.equals("AN")) {
            controllaTRecB();
        } // Controllo record B
        else if (quadro.equals("PD")) {
            liquidaFamiliari("PD");
            liquidaFamiliariBis();
        } else if (quadro.equals("PC")) {
            liquidaFamiliari("PC");
            liquidaFamiliariBis();
        } else if (quadro.equals("AD")) {
            liquidaA("AD"); // Quadro AD
        } else if (quadro.equals("AC")) {
            liquidaA("AC"); // Quadro AC
        } else if (quadro.equals("BD")) {
            liquidaB("BD"); // Quadro BD
        } else if (quadro.equals("BC")) {
            liquidaB("BC"); // Quadro BC
        } else if (quadro.equals("CD")) {
            liquidaC("CD"); // Quadro CD
        } else if (quadro.equals("CC")) {
            liquidaC("CC"); // Quadro CC
        } else if (quadro.equals("DD")) {
            liquidaD("DD"); // Quadro DD
        } else if (quadro.equals("DC")) {
            liquidaD("DC"); // Quadro DC
        } else if (quadro.equals("ED")) {
            liquidaE("ED"); // Quadro ED
        } else if (quadro.equals("EC")) {
            liquidaE("EC"); // Quadro EC
        } else if (quadro.equals("FD")) {
            liquidaF("FD"); // Quadro FD
        } else if (quadro.equals("FC")) {
            liquidaF("FC"); // Quadro FC
        } else if (quadro.equals("GD")) {
            liquidaG("GD"); // Quadro GD
        } else if (quadro.equals("GC")) {
            liquidaG("GC"); // Quadro GC
        } else if (quadro.equals("ID")) {
            liquidaI("ID"); // Quadro ID
        } else if (quadro.equals("IC")) {
            liquidaI("IC"); // Quadro IC
        }
        if (quadro.equals("PL")) {
            dich.eliminaQuadro("PL");
            liquidaPL(); // Quadro PL
            liquidaPLEsclusione(); // Quadro PL esclusione
            addMessaggi();
        }
        if (quadro.equals("TT")) {
            liquidaTT();
        }
    }

    private void liquidaTT() {
        String valo = dich.prendiValoreCampo("TT00100100000001");
        if (valo.equals("0")) {
            d.DIA(0, 16, codFiscDichiarante, "2300", "", "", "");
        }
    }

    private void addMessaggi() {
        String messaggioTotale = "";
        UtilizzaRisorsa mes = new UtilizzaRisorsa("73012_messaggi");
        Vector codiciMesDic = dich.ricavaCampoDaQuadro("ND");
        if (codiciMesDic != null && codiciMesDic.size() > 0) {
            messaggioTotale += "DICHIARANTE: -----";
        }
        for (Iterator it = codiciMesDic.iterator(); it.hasNext();) {
            Campo campo = (Campo) it.next();
            messaggioTotale += " " + mes.getDescrizione(campo.getRiga()) + " " + (campo.getValore().equals("1") ? "" : campo.getValore()) + " --------- ";
        }

        Vector codiciMesCon = dich.ricavaCampoDaQuadro("NC");
        if (codiciMesCon != null && codiciMesCon.size() > 0) {
            messaggioTotale += " ----- CONIUGE: -----";
        }
        for (Iterator it = codiciMesCon.iterator(); it.hasNext();) {
            Campo campo = (Campo) it.next();
            messaggioTotale += " " + mes.getDescrizione(campo.getRiga()) + " " + (campo.getValore().equals("1") ? "" : campo.getValore()) + " --------- ";
        }

        dich.scriviValoreCampo("PL17000100000001", messaggioTotale);
    }

    private void inserisciCampi(Dichiarazione dich, HashMap<String, String> dicTemp) {
        String key;
        for (Iterator it = dicTemp.keySet().iterator(); it.hasNext();) {
            key = (String) it.next();
            dich.scriviValoreCampo(key, dicTemp.get(key));
        }
    }

    private HashMap<String, String> salvaCampi(String[] lista, Dichiarazione dich) {
        HashMap<String, String> out = new HashMap<>();
        for (int i = 0; i < lista.length; i++) {
            out.put(lista[i] + "00000001", dich.prendiValoreCampo(lista[i] + "00000001"));
        }
        return out;
    }

    @Override
    public int liquida() {
        doc = new ContenutoDocumento(recordB, dich);

        int rc = 0;

        codGravConferma = flagConferma ? 8 : 14;
        codGravDatiIncoerenti = 16;

        codFiscDichiarante = BS("Codice fiscale del soggetto dichiarante").trim();
        impostaCostanti(false);


        if (dich.esisteQuadro("DD")) {
            impostaDatiAttivitaSportive("DD");
        }
        if (dich.esisteQuadro("DC")) {
            impostaDatiAttivitaSportive("DC");
        }
        if (dich.esisteQuadro("CD")) {
            impostaDatiQuadroC("CD");
        }
        if (dich.esisteQuadro("CC")) {
            impostaDatiQuadroC("CC");
        }
        rc = Util.aggRc(rc, controllaTRecB());

        if (dich.esisteQuadro("PD")) {
            rc = Util.aggRc(rc, liquidaFamiliari("PD"));
        }
        if (dich.esisteQuadro("PC")) {
            rc = Util.aggRc(rc, liquidaFamiliari("PC"));
        }
        if (dich.esisteQuadro("PD") || dich.esisteQuadro("PC")) {
            rc = Util.aggRc(rc, liquidaFamiliariBis());
        }
        if (dich.esisteQuadro("AD")) {
            rc = Util.aggRc(rc, liquidaA("AD"));
        }
        if (dich.esisteQuadro("AC")) {
            rc = Util.aggRc(rc, liquidaA("AC"));
        }
        if (dich.esisteQuadro("BD")) {
            rc = Util.aggRc(rc, liquidaB("BD"));
        }
        if (dich.esisteQuadro("BC")) {
            rc = Util.aggRc(rc, liquidaB("BC"));
        }
        if (dich.esisteQuadro("CD")) {
            rc = Util.aggRc(rc, liquidaC("CD"));
        }
        if (dich.esisteQuadro("CC")) {
            rc = Util.aggRc(rc, liquidaC("CC"));
        }
        if (dich.esisteQuadro("DD")) {
            rc = Util.aggRc(rc, liquidaD("DD"));
        }
        if (dich.esisteQuadro("DC")) {
            rc = Util.aggRc(rc, liquidaD("DC"));
        }
        if (dich.esisteQuadro("ED")) {
            rc = Util.aggRc(rc, liquidaE("ED"));
        }
        if (dich.esisteQuadro("EC")) {
            rc = Util.aggRc(rc, liquidaE("EC"));
        }
        if (dich.esisteQuadro("FD")) {
            rc = Util.aggRc(rc, liquidaF("FD"));
        }
        if (dich.esisteQuadro("FC")) {
            rc = Util.aggRc(rc, liquidaF("FC"));
        }

        if (dich.esisteQuadro("GD")) {
            rc = Util.aggRc(rc, liquidaG("GD"));
        }
        if (dich.esisteQuadro("GC")) {
            rc = Util.aggRc(rc, liquidaG("GC"));
        }
        if (dich.esisteQuadro("ID")) {
            rc = Util.aggRc(rc, liquidaI("ID"));
        }
        if (dich.esisteQuadro("IC")) {
            rc = Util.aggRc(rc, liquidaI("IC"));
        }
        rc = Util.aggRc(rc, liquidaRecordM(rc));

        // liquidaAnnotazioni(quadro) fa i controlli accessori
        // sui quadri M di ogni modulo esistente.
        //
        if (dich.esisteQuadro("MD")) {
            rc = Util.aggRc(rc, liquidaAnnotazioni("MD"));
        }
        if (dich.esisteQuadro("MC")) {
            rc = Util.aggRc(rc, liquidaAnnotazioni("MC"));
        }

        rc = Util.aggRc(rc, liquidaPL());

        rc = Util.aggRc(rc, liquidaPLEsclusione());

        return Math.max(rc, d.restituisciRC());
    }

    /**
     * Liquida il quadro A.
     * 
     * Per ogni riga (al massimo 8) di ciascun modulo controlla la coerenza tra il titolo (campo 002),
     * il canone (campo 006) e il caso particolare (campo 007), e la compilazione dei campi 002, 004 e 005.
     */
    private int liquidaA(String quadro) {

        int rc = 0;
        String mioModello = "";
        String miaRiga = "";

        String mod1 = "00000001";
        String quadroRiga = "";
        long appoTitolo = 0;
        long appoCanone = 0;
        long appoCasiPart = 0;


        // numMaxMod: numero di moduli nel quadro in considerazione.
        int numMaxMod = dich.maxModuliDaQuadro(quadro);
        // Ciclo su ogni modulo.
        for (int indmod = 1; indmod <= numMaxMod; indmod++) {
            mioModello = Util.formNum(8, indmod);
            // Numero fisso di righe di un quadro A:
            int numMaxRighe = 8;
            // Ciclo per ogni riga in quadro A.
            for (int indriga = 1; indriga <= numMaxRighe; indriga++) {
                miaRiga = Util.formNum(3, indriga);
                quadroRiga = quadro + miaRiga;
                // Se esiste la riga nel modulo...
                if (dich.esisteQuadroRigaModello(quadroRiga + mioModello) == true) {
                    appoTitolo = L(quadroRiga + "002" + mioModello);
                    appoCanone = L(quadroRiga + "006" + mioModello);
                    appoCasiPart = L(quadroRiga + "007" + mioModello);
                    // [1] con campo 001 compilato e titolo 7 il caso particolare non può essere 4, 5 o 6
                    if (L(quadroRiga + "001" + mioModello) != 0) {
                        if (appoTitolo == 7) {
                            if (appoCasiPart == 4 || appoCasiPart == 5 || appoCasiPart == 6) {
                                rc = d.DIA(rc, codGrav12, codFiscDichiarante, "2905", quadroRiga + "   " + mioModello, "", "");
                            }
                        }
                    }
                    // [2] il titolo deve essere compilato
                    if (appoTitolo == 0) {
                        rc = d.DIA(rc, codGrav12, codFiscDichiarante, "1016", quadroRiga + "002" + mioModello, "", "");
                    }

                    // [3] con titolo 2 il canone deve essere indicato
                    if (appoTitolo == 2 && appoCanone == 0) {
                        rc = d.DIA(rc, codGrav12, codFiscDichiarante, "2906", quadroRiga + "   " + mioModello, "", "");
                    }
                    // [4] con titolo diverso da 2 il canone non va indicato
                    if (appoTitolo != 2 && appoCanone > 0) {
                        rc = d.DIA(rc, codGrav12, codFiscDichiarante, "2907", quadroRiga + "   " + mioModello, "", "");
                    }

                    // [5] con titolo 1 il caso particolare deve essere <= 3
                    if (appoTitolo == 1 && appoCasiPart > 3) {
                        rc = d.DIA(rc, codGrav12, codFiscDichiarante, "2908", quadroRiga + "   " + mioModello, "", "");
                    }
                    // [6] con titolo 2 o 3 il caso particolare non può essere 3
                    if (appoTitolo == 2 || appoTitolo == 3) {
                        if (appoCasiPart == 3) {
                            rc = d.DIA(rc, codGrav12, codFiscDichiarante, "2908", quadroRiga + "   " + mioModello, "", "");
                        }
                    }
                    // [7] con titolo 5 o 6 il caso particolare non va indicato
                    if (appoTitolo == 5 || appoTitolo == 6) {
                        if (appoCasiPart != 0) {
                            rc = d.DIA(rc, codGrav12, codFiscDichiarante, "2908", quadroRiga + "   " + mioModello, "", "");
                        }
                    }

                    // [8] il campo 004 deve essere compilato
                    if (L(quadroRiga + "004" + mioModello) == 0) {
                        rc = d.DIA(rc, codGrav12, codFiscDichiarante, "1016", quadroRiga + "004" + mioModello, "", "");
                    }


                    // [9] il campo 005 deve essere compilato
                    if (F(quadro + miaRiga + "005" + mioModello) == 0) {
                        rc = d.DIA(rc, codGrav12, codFiscDichiarante, "1016", quadroRiga + "005" + mioModello, "", "");
                    }
                }
            }
        }
        if (dich.esisteQuadroRigaModello(quadro + "001" + mod1)) {
            if (L(quadro + "001" + "008" + mod1) != 0) {
                rc = d.DIA(rc, codGrav12, codFiscDichiarante, "2970", quadro + "001" + "008" + mod1, "", "");
            }
        }
        varGlob.scriviImporto(quadro, Util.aggRc((int) varGlob.ricavaImporto(quadro), rc));
        return rc;
    }

    private float liquidaAgrario(float d_dominicale, float d_titolo, float d_agrario, float d_giorni,
            float d_perc, float d_canone, float d_casipart) {
        //[1]La rivalutazione deve essere 1 o 1.7 in funzione del caso particolare
        float agrario = 0, rivalutazione = 0;

        if (d_casipart == 4) {
            rivalutazione = 1;
        } else {
            rivalutazione = (float) 1.7;
        }

        agrario = d_agrario * rivalutazione * d_giorni / 365 * d_perc / 100;

        if (d_titolo == 2 || d_titolo == 3) {
            agrario = 0;
        }
        if (d_titolo == 5 || d_titolo == 6) {
            agrario = d_dominicale + d_agrario;
        }
        if (d_casipart == 1 || d_casipart == 2 || d_casipart == 5 || d_casipart == 6) {
            agrario = 0;
        }
        if (d_casipart == 3) {
            agrario = d_agrario * rivalutazione;
        }
        return Math.round(agrario);
    }

    private int liquidaAnnotazioni(String quadro) {
        int rc = 0;
        String modulo = "";
        String riga = "";

        int numMaxMod = dich.maxModuliDaQuadro(quadro);
        for (int indmod = 1; indmod <= numMaxMod; indmod++) {
            modulo = Util.formNum(8, indmod);
            riga = "";
            for (int rig = 1; rig <= 10; rig++) {
                riga = Util.formNum(3, rig);
                // Controllo che il campo con i caratteri identificativi sia compilato
                if (S(quadro + riga + "001" + modulo).trim().length() == 0) {
                    if (dich.esisteQuadroRigaModello(quadro + riga + modulo) == true) {
                        rc = d.DIA(rc, codGrav12, codFiscDichiarante, "2681", quadro + riga + "001" + modulo, "", "");
                    }
                }

                if (S(quadro + riga + "001" + modulo).trim().length() != 3) {
                    if (dich.esisteQuadroRigaModello(quadro + riga + modulo) == true) {
                        rc = d.DIA(rc, codGrav12, codFiscDichiarante, "2680", quadro + riga + "001" + modulo, S(quadro + riga + "001" + modulo), "");
                    }
                }
            }
        }
        return rc;
    }

    /////////////////////////////////////////////////////////////////////
    //  Liquida quadro B

    private int liquidaB(String quadro) {

        int n_righi = 10; 	  	// numero max. righe quadro B
        int canone1 = 11;		// indice prima riga canone
        int canone2 = 14;		// indice ultima riga canone
        int start_rig = 1;		// indice prima riga su cui iniziare ricerca moduli

        int rcAppo; // codice grav di conferma, 4 in assistenza
        rcAppo = d.getInf().CONFERMA;
        if (d.getInf().ASSISTENZA) {
            rcAppo = 4;
        }

        Sezione sez;
        sez = new SezioneFabbricatiPF(d, doc, quadro, dich.maxModuliDaQuadro(quadro), 1, n_righi, "");
        sez.liquida();

        sez = new SezioneCanoniConvenzionaliPF(d, doc, quadro, dich.maxModuliDaQuadro(quadro), canone1, canone2);
        sez.liquida();

        sez = new RicercaCanoniConvenzionaliPF(d, doc, quadro, dich.maxModuliDaQuadro(quadro), start_rig, n_righi, canone1, canone2, rcAppo);
        sez.liquida();

        return d.restituisciRC();
    }

	/**
	 * Controlli del quadro C (dichiarante o coniuge).
	 */

	private int liquidaC(String quadro)
	{
		int		rc=	0;
		boolean	flagSezione = false;
		String	mod1 = "00000001", codice = "";
		long	valore = 0;
		float	comodo = 0;
		boolean dichiarante = quadro.charAt(1)=='D';
		String XC, ZC;
		if (quadro.equals("CD"))
		{
			XC = "XC";
			ZC = "ZC";
		}
		else
		{
			XC = "YC";
			ZC = "SC";
		}
		{
			int		numMaxMod, indmod, indriga;
			String	mioModello, miaRiga, quadroRiga;
			numMaxMod = dich.maxModuliDaQuadro(quadro);
			boolean presenzaRedditoDipOPens = false, presenzaPensione = false, presenzaLavDip = false,
			alimenti = false, spettaSicurezza = false, redditiAssimilati = false;
			for(indmod= 1; indmod<= numMaxMod; indmod++)
			{
				mioModello= Util.formNum(8, indmod);
				for (indriga = 1; indriga<= 3; indriga++)
				{
					miaRiga= Util.formNum(3,indriga);
					quadroRiga = quadro+miaRiga;
					if (dich.esisteQuadroRigaModello(quadroRiga+mioModello))
					{
						if (I(quadroRiga + "001" + mioModello) == 0)
							rc = d.DIA(rc, 16, codFiscDichiarante, "1016", quadroRiga + "001" + mioModello, "", "");
						// per i tipi 2 e 3 e' richiesta anche la colonna 002
						if (I(quadroRiga + "001" + mioModello)== 2 || I(quadroRiga + "001" + mioModello) == 3 )
							if (I(quadroRiga + "002" + mioModello) == 0)
								rc = d.DIA(rc, codGrav12, codFiscDichiarante, "1016", quadroRiga + "002" + mioModello, "", "");

						if (F(quadroRiga + "003" + mioModello) == 0)
							rc = d.DIA(rc, codGrav12, codFiscDichiarante, "1016", quadroRiga + "003" + mioModello, "", "");
						else // se c'e' almeno un imponibile e la sezione e' inserita
						{
							flagSezione = true;
						}
						if ((F(quadroRiga + "003" + mioModello) > 0) && I(quadroRiga + "001" + mioModello) != 1)
						{
							spettaSicurezza = true;
						}
						if (F(quadroRiga + "003" + mioModello) != 0)
						{
							presenzaRedditoDipOPens = true;
						}
						if (I(quadroRiga + "001" + mioModello) == 1)
						{
							presenzaPensione = true;
						}
						if (I(quadroRiga + "001" + mioModello) == 2)
						{
							presenzaLavDip = true;
						}
					}
				}
				for (indriga = 6; indriga<= 8; indriga++)
				{
					miaRiga= Util.formNum(3,indriga);
					quadroRiga = quadro+miaRiga;
					if (dich.esisteQuadroRigaModello(quadroRiga + mioModello))
					{
						if (F(quadroRiga + "002" + mioModello) == 0)
							rc = d.DIA(rc, codGrav12, codFiscDichiarante, "1016", quadroRiga + "002" + mioModello, "", "");
						else // se c'e' almeno un imponibile e e'  la sezione e' inserita
						{
							flagSezione = true;
						}
						if (I(quadroRiga + "001" + mioModello) == 1 && F(quadroRiga + "002" + mioModello) > 0)
						{
							alimenti= true;
						}
						if (I(quadroRiga + "001" + mioModello) == 0 && F(quadroRiga + "002" + mioModello) > 0)
						{
							redditiAssimilati= true;
						}
					}
				}
			}
			LavoroStraordinario ls = new LavoroStraordinario(d, doc, quadro, 5, BI("Casella mod. 730 integrativo")>0);
			ls.controlla();
			// Righi da 009 a 013 presenti senza altri dati nella sezione
			codice = quadro + "009" + "001" + mod1;
			valore= L(codice);
			if (valore!=0 && flagSezione==false)
			{
				rc= d.DIA(rc,codGrav12,codFiscDichiarante,"2877",codice,valore,"");
			}

			codice = quadro + "010" + "001" + mod1;
			valore= L(codice);
			if (valore!=0 && flagSezione==false)
			{
				rc= d.DIA(rc,codGrav12,codFiscDichiarante,"2878",codice,valore,"");
			}

			codice = quadro + "011" + "001" + mod1;
			valore= L(codice);
			if (valore!=0 && flagSezione==false)
			{
				rc= d.DIA(rc,codGrav12,codFiscDichiarante,"2878",codice,valore,"");
			}

			codice = quadro + "012" + "001" + mod1;
			valore= L(codice);
			if (valore!=0 && flagSezione==false)
			{
				rc= d.DIA(rc,codGrav12,codFiscDichiarante,"2878",codice,valore,"");
			}

			codice = quadro + "013" + "001" + mod1;
			valore= L(codice);
			if (valore!=0 && flagSezione==false)
			{
				rc= d.DIA(rc,codGrav12,codFiscDichiarante,"2879",codice,valore,"");
			}

			codice = quadro + "014" + "001" + mod1;
			valore= L(codice);
			if (valore> 0 && spettaSicurezza == false )
			{
				// imponibile nel rigo 014 senza redditi che ne diano diritto
				rc= d.DIA(rc, codGrav12, codFiscDichiarante, "2865", codice, valore, "");
			}


			comodo = F(ZC+ "005002" + mod1) - F(XC+ "005004"+mod1);
			codice = quadro + "004" + "001" + mod1;
			valore= L(codice);
			if (valore!= 0 && comodo ==0)
			{
				rc= d.DIA(rc, codGrav12, codFiscDichiarante, "2973", codice, valore, "");
			}


			if (presenzaLavDip && BaseTelem.currentSystem == 0 && valore == 0)
			{
				rc = d.DIA(rc, CODWARNING, codFiscDichiarante, "1012", codice, valore, "");
			}

			codice = quadro + "004" + "002" + mod1;
			valore= L(codice);
			if (valore!= 0 && F(XC + "005004"+ mod1) == 0)
			{
				rc= d.DIA(rc, codGrav12, codFiscDichiarante, "2974", codice, valore, "");
			}

			if (presenzaPensione && BaseTelem.currentSystem == 0 && valore == 0)
			{
				rc = d.DIA(rc, CODWARNING, codFiscDichiarante, "1012", codice, valore, "");
			}

			comodo = F(quadro + "004" + "001" + mod1)+ F(quadro + "004" + "002" + mod1);
			if (comodo > 365)
			{
				// la somma dei giorni dei righi 004 colonne 001 e 002 supera i 365
				rc= d.DIA(rc, 16, codFiscDichiarante, "2975", quadro + "004" + "001" + mod1, comodo, "");
			}


			if ((F(quadro + "015" + "001" + mod1)> 0 || F(quadro + "015" + "002" + mod1)>0) && presenzaRedditoDipOPens == false &&
					alimenti == false && redditiAssimilati==false)
			{

				// rigo 015 compilato senza alcun tipo di reddito
				rc= d.DIA(rc, codGravConferma, codFiscDichiarante, "2984", quadro+"015"+mod1, comodo, "");

			}
		}
		varGlob.scriviImporto(quadro, Util.aggRc((int) varGlob.ricavaImporto(quadro),rc));
		return Math.max(rc, d.restituisciRC());
	}

	private int liquidaD(String quadro)
	{
		int rc = 0;
		boolean dichiarante = quadro.charAt(1)=='D';
		{
			int numMaxMod = dich.maxModuliDaQuadro(quadro);
			int indmod, indriga;
			String	mioModello, miaRiga, quadroRiga;
			boolean altriRedditi = false;
			for (indmod = 1; indmod<=numMaxMod; indmod++)
			{
				mioModello= Util.formNum(8, indmod);
				for(indriga=1; indriga<=7; indriga++)
				{
					miaRiga= Util.formNum(3, indriga);
					quadroRiga = quadro+miaRiga;
					if (dich.esisteQuadroRigaModello(quadroRiga+mioModello))
					{
						if (L(quadroRiga + "001" + mioModello)== 0)
							rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1016", quadroRiga+"001"+mioModello, "", "");

						if (indriga<=4 && L(quadroRiga + "002" + mioModello)== 0)
							rc = d.DIA(rc, codGrav12, codFiscDichiarante, "1016", quadroRiga+"002"+mioModello, "", "");

						if (dichiarante && 1<=indriga && indriga<=5 && L(quadroRiga + "002" + mioModello) > 0)
						{
							altriRedditi= true;
						}
						if (!dichiarante && 1<=indriga && indriga<=4 && L(quadroRiga + "002" + mioModello) > 0)
						{
							altriRedditi= true;
						}
						if (!dichiarante && indriga==5 && L(quadroRiga + "001" + mioModello)==3
								&& L(quadroRiga + "002" + mioModello) > 0)
						{
							altriRedditi= true;
						}
						if (indriga== 4)
						{
							long spese= L(quadroRiga + "003" + mioModello);
							if (spese > 0 && !Util.isInside(L(quadroRiga + "001" + mioModello),"1,2,3,"))
							{
								rc= d.DIA(rc, codGrav12, codFiscDichiarante, "2875", quadroRiga+"   "+mioModello, "", "");				

							}
							if (spese > L(quadroRiga + "002" + mioModello) )
							{
								// le spese non possono superare l'importo della colonna 002
								rc= d.DIA(rc, 16, codFiscDichiarante, "2876", quadroRiga+"   "+mioModello, spese,
										L(quadroRiga + "002" + mioModello));
							}
						}
						if (indriga==5)
						{
							long spese= L(quadroRiga + "003" + mioModello);
							if (spese >0 && !Util.isInside(L(quadroRiga + "001" + mioModello),"1,2,3,"))
							{
								rc= d.DIA(rc, codGrav12, codFiscDichiarante, "2875", quadroRiga+"   "+mioModello, "", "");
							}
							if (spese > L(quadroRiga + "002" + mioModello))
							{
								rc= d.DIA(rc, 16, codFiscDichiarante, "2876", quadroRiga+"   "+mioModello, spese,
										L(quadroRiga + "002" + mioModello));
							}
						}
						if (indriga== 6)
						{
							if (L(quadroRiga + "001" + mioModello) !=10 && L(quadroRiga + "002" + mioModello) == 1 )
							{
								rc= d.DIA(rc, codGravConferma, codFiscDichiarante, "2897", quadroRiga + "002" + mioModello, "", "");

							}
							if (L(quadroRiga + "003" + mioModello) ==0)
							{
								rc= d.DIA(rc, codGravConferma, codFiscDichiarante, "1016", quadroRiga + "003" + mioModello, "", "");
							}
							if (L(quadroRiga + "004" + mioModello) ==0)
							{
								rc= d.DIA(rc, codGravConferma, codFiscDichiarante, "1016", quadroRiga + "004" + mioModello, "", "");
							}
							if (L(quadroRiga + "005" + mioModello) !=0 && L(quadroRiga + "005" + mioModello) < L(quadroRiga + "004" + mioModello))
							{
								rc= d.DIA(rc, codGravConferma, codFiscDichiarante, "2210", quadroRiga + "005" + mioModello, "", "");
							}
						}
						if (indriga==7)
						{
							if (L(quadroRiga + "003" + mioModello) ==0)
							{
								rc= d.DIA(rc, codGravConferma, codFiscDichiarante, "1016", quadroRiga + "003" + mioModello, "", "");
							}

							if (L(quadroRiga + "004" + mioModello) ==0 && L(quadroRiga + "001" + mioModello) != 7 )
							{
								rc= d.DIA(rc, codGravConferma, codFiscDichiarante, "1016", quadroRiga + "004" + mioModello, "", "");
							}
							if (L(quadroRiga + "004" + mioModello) > 0 && (I(quadroRiga + "001" + mioModello) == 6
									|| I(quadroRiga + "001" + mioModello) == 7 ||
									I(quadroRiga + "001" + mioModello) == 8))
							{
								altriRedditi = true;
							}
							if ((L(quadroRiga + "001" + mioModello) == 1) &&
									(L(quadroRiga + "002" + mioModello) == 1))
							{
								rc= d.DIA(rc, codGravConferma, codFiscDichiarante, "2901", quadroRiga + "002" + mioModello, "", "");

							}
						}
					}
				}
			}
		}
		varGlob.scriviImporto(quadro, Util.aggRc((int) varGlob.ricavaImporto(quadro),rc));
		return rc;
	}

	/**
	 * Calcola il reddito dominicale: [0] imponibile secondo la casella casi particolari, [1] intero.
	 */
	private float[] liquidaDominicale_1_7(float d_dominicale, float d_titolo, float d_agrario, float d_giorni,
			float d_perc, float d_canone, float d_casipart)
	{
		float dominicale[] = {0,0};

		if (d_casipart == 0 || d_casipart == 3)
		{
			dominicale[0] = (d_dominicale * 1.8f) * d_giorni / 365f * d_perc / 100f;
		}
		else if (d_casipart == 1)
		{
			dominicale[0] = (d_dominicale * 1.8f) * d_giorni / 365f * d_perc / 100f * (float) 0.30;
		}
		else if (d_casipart == 2)
		{
			dominicale[0] = 0f;
		}
		dominicale[1] = (d_dominicale * 1.8f) * d_giorni / 365f * d_perc / 100f;
		return dominicale;
	}

	private float[] liquidaDominicale_2_3(float d_dominicale, float d_titolo, float d_agrario, float d_giorni,
			float d_perc, float d_canone, float d_casipart)
	{
		float	dominicale[] = {0,0};
		if (d_casipart == 0)
		{
			dominicale[0] = (d_dominicale * 1.8f) * d_giorni / 365f * d_perc / 100f;
		}
		else if (d_casipart == 1)
		{
			dominicale[0] = (d_dominicale * 1.8f) * d_giorni / 365f * d_perc / 100f * (float) 0.30;
		}
		else if (d_casipart == 2 || d_casipart == 6)
		{
			dominicale[0] = 0f;
		}
		else if (d_casipart == 4)
		{
			dominicale[0] = (d_dominicale) * d_giorni / 365f * d_perc / 100f;
		}
		else if (d_casipart == 5)
		{
			dominicale[0] = (d_dominicale) * d_giorni / 365f * d_perc / 100f * 0.3f;
		}
		if (d_casipart <= 3)
		{
			dominicale[1] = (d_dominicale * 1.8f) * d_giorni / 365f * d_perc / 100f;
		}
		else
		{
			dominicale[1] = (d_dominicale) * d_giorni / 365f * d_perc / 100f;
		}


		return dominicale;
	}

	/*
	 * Routine per la liquidazione del quadro E
	 */		
	private int liquidaE(String quadro) {

		int rc;

		rc=0;
		
		// Liquidazione della sezione I
		rc=Util.aggRc(rc,liquidaESezI(quadro));
		
		// Liquidazione della sezione II
		rc=Util.aggRc(rc,liquidaESezII(quadro));
	
		// Liquidazione della sezione III
		rc=Util.aggRc(rc,liquidaESezIII(quadro));
	
		// Liquidazione della sezione IV
		rc=Util.aggRc(rc,liquidaESezIV(quadro));
	
		// Liquidazione della sezione V
		rc=Util.aggRc(rc,liquidaESezV(quadro));
	
		// Liquidazione della sezione VI
		rc=Util.aggRc(rc,liquidaESezVI(quadro));
	
		// Restituisce il codice di ritorno
		return rc;
	}

	/*
	 * Routine per la liquidazione della sezione I
	 */		
	private int liquidaESezI(String quadro) {

		int rc, codice_onere, indmod, indriga, numMaxMod, i, indice;
		String miaRiga, mioModello, quadroRiga, mod1, mod2, mod3, codice, pannelloE, diagn, colonna;
		long importo;
		int[] contatore; 
		float[] cod;
		float comodo, limite, sommaE1_E3, RP11, RP12, RP22, PL137, c008001, c007001;
		
		rc=0;
		mod1="00000001";
		mod2="00000002";
		mod3="00000003";
		contatore=new int[16];
		comodo=0;
		limite=0;
		codice="";
		// Legge il numero massimo di moduli per il quadro
		numMaxMod=dich.maxModuliDaQuadro(quadro);
		RP11=0;
		RP12=0;
		RP22=0;

		
		// Determina il pannello di ingresso
		if (quadro.equals("ED")) pannelloE="XE";
		else pannelloE="YE";

		//ASSISTENZA
		if (d.getInf().ASSISTENZA) {
			comodo=F(pannelloE+"001001"+mod1) + F(pannelloE+"001002"+mod1) + F(pannelloE+"002001"+mod1)-129;
			
			if (comodo<=0) {
				RP11=0;
				RP12=0;
				RP22=0;
			} else if (comodo>F(pannelloE+"001001"+mod1)) {
				RP11=F(pannelloE+"001001"+mod1);
				comodo=comodo-F(pannelloE+"001001"+mod1);
				if(comodo>D(pannelloE + "002001" + mod1)){
					RP22=F(pannelloE+"002001"+mod1);
					RP12=comodo-F(pannelloE+"002001"+mod1);
				} else {
					RP22=comodo;
					RP12=0;
				}
			} else {
				RP11=comodo;
				RP22=0;
				RP12=0;
			}
		}
		
		if (d.getInf().ASSISTENZA) {
			inserisciCampo(quadro+"001001"+mod1, RP11);			
			inserisciCampo(quadro+"001002"+mod1, RP12);
			inserisciCampo(quadro+"002001"+mod1, RP22);
		}
		
		if (BaseTelem.currentSystem == 0) {	
			sommaE1_E3=(	(F(quadro+"001001"+mod1)>=129 ? F(quadro+"001001"+mod1)-129 : 0) +
							(F(quadro+"001002"+mod1)>=129 ? F(quadro+"001002"+mod1)-129 : 0) +
							(F(quadro+"002001"+mod1)>=129 ? F(quadro+"002001"+mod1)-129 : 0) + 
							F(quadro+"003001"+mod1)
				);										
		} else {
			sommaE1_E3=(	F(quadro+"001001"+mod1)+F(quadro+"001002"+mod1)+F(quadro+"002001"+mod1)+F(quadro+"003001"+mod1)
				);	
		}
					
		
		if ((F(quadro+"001001"+mod1)==0)&&(F(quadro+"001002"+mod1)==0)&&(F(quadro+"002001"+mod1)==0)) {
			limite=15494;
		} else {
			limite=15365;
		}
		
		if ((F(quadro+"000000"+mod1)!=0)&&(sommaE1_E3<=limite)){
			rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"2979",quadro+"000000","","");
		}
						
		codice=quadro+"002001";
		if (F(codice+mod1)>6197) {
			rc=d.DIA(rc,16,codFiscDichiarante,"1027",codice+mod1,F(codice+mod1),6197.0);
		}

		codice=quadro+"006000";
		if ((F(codice+mod1)==0)&&(F(quadro+"006001"+mod1)>0)) {
			rc=d.DIA(rc,16,codFiscDichiarante,"1016",codice+mod1,F(codice+mod1),"");                       
		}
		if ((F(codice+mod2)==0)&&(F(quadro+"006001"+mod2)>0)) {
			rc=d.DIA(rc,16,codFiscDichiarante,"1016",codice+mod2,F(codice+mod2),"");                       
		}
		if ((F(codice+mod3)==0)&&(F(quadro+"006001"+mod3)>0)) {
			rc=d.DIA(rc,16,codFiscDichiarante,"1016",codice+mod3,F(codice+mod3),"");                       
		}
		
		codice=quadro+"006001";
		if ((F(codice+mod1)>0)&&(F(codice+mod1)<15366)) {
			rc=d.DIA(rc,16,codFiscDichiarante,"2859",codice+mod1,F(codice+mod1),15366.0);                       
		}
		if ((F(codice+mod2)>0)&&(F(codice+mod2)<15366)) {
			rc=d.DIA(rc,16,codFiscDichiarante,"2859",codice+mod2,F(codice+mod2),15366.0);                       
		}
		if ((F(codice+mod3)>0)&&(F(codice+mod3)<15366)) {
			rc=d.DIA(rc,16,codFiscDichiarante,"2859",codice+mod3,F(codice+mod3),15366.0);                       
		}
		

		codice=quadro+"007001";
		if (F(codice+mod1)>4000) {
			rc=d.DIA(rc,16,codFiscDichiarante,"1027",codice+mod1,F(codice+mod1),4000.0);
		}
	
		// Il limite del rigo 008 dipende dal rigo 007
		codice=quadro+"008001";
		c008001=F(codice+mod1);
		c007001=F(quadro+"007001"+mod1);
		if (c007001>=2066) {
			if (c008001!=0) {
				rc=d.DIA(rc,16,codFiscDichiarante,"1027",codice+mod1,c008001,0.0);
			}
		} else {
			comodo=2066-c007001;
			if (c008001>comodo) {
				rc=d.DIA(rc,16,codFiscDichiarante,"1027",codice+mod1,c008001,comodo);
			}
		}
		
		codice=quadro+"009001";
		if (F(codice+mod1)>2582) {
			rc=d.DIA(rc,16,codFiscDichiarante,"1027",codice+mod1,F(codice+mod1),2582.0);
		}
	
		codice=quadro+"010001";
		if (F(codice+mod1)>2582) {
			rc=d.DIA(rc,16,codFiscDichiarante,"1027",codice+mod1,F(codice+mod1),2582.0);
		}

		// Confronta con la somma di PL001 e PL002
		if (quadro.equals("ED")) {
			colonna="001";
		} else {
			colonna="002";
		}

		comodo=F("PL001"+colonna+mod1)+F("PL002"+colonna+mod1);
		codice=quadro+"011001";
		if ((!isAssistenza())&&(F(codice+mod1)>comodo)) {
			rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"2860",codice+mod1,F(codice+mod1),comodo);
		}
	
		comodo=1291;
		codice=quadro+"012001";
		if (F(codice+mod1)>1291) {
			rc=d.DIA(rc,16,codFiscDichiarante,"1027",codice+mod1,F(codice+mod1),1291.0);
		}

		comodo=1549;
		codice=quadro+"014001";
		if (F(codice+mod1)>1549) {
			rc=d.DIA(rc,16,codFiscDichiarante,"1027",codice+mod1,F(codice+mod1),1549.0);
		}

		codice=quadro+"015001"+mod1;
		if (F(codice)>2100) {
			rc=d.DIA(rc,16,codFiscDichiarante,"1027",codice,F(codice),2100.0);
		}
		codice=quadro+"016001"+mod1;
		if (F(codice)>210) {
			rc=d.DIA(rc,16,codFiscDichiarante,"1027",codice,F(codice),210.0);
		}
		codice=quadro+"016002"+mod1;
		if (F(codice)>210) {
			rc=d.DIA(rc,16,codFiscDichiarante,"1027",codice,F(codice),210.0);
		}

		// Controlla che nei moduli successivi al terzo
		// non vi sia una indicazione di un codice di ente
		cod=new float[35];
		for(indmod=1;indmod<=numMaxMod;indmod++) {
			mioModello=Util.formNum(8,indmod);
			if ((F(quadro+"006001"+mioModello)>0)&&(indmod>3)) {
				rc=d.DIA(rc,16,codFiscDichiarante,"2982",quadro+"006001"+mioModello,"","");
			}
			
			
			codice=quadro+"004001"+mioModello;
			comodo=F(codice);
			if (comodo>18076) {
				rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"1027",codice,comodo,18076.0);
			}


			//Per ogni riga di ogni modulo
			for(indriga=17;indriga<=19;indriga++) {
				miaRiga=Util.formNum(3,indriga);
				// Ottiene il valore del codice onere
				quadroRiga=quadro+miaRiga;
				codice_onere=I(quadroRiga+"001"+mioModello);
				importo=L(quadroRiga+"002"+mioModello);
				if(d.getInf().ASSISTENZA) {
					if((indmod==1)&&(indriga==17)) {
						if(codice_onere==29){
							importo=(L(pannelloE+"017002"+mod1)-129<=0 ? 0 : L(pannelloE+"017002"+mod1)-129);
						} else importo=L(pannelloE+"017002"+mod1);
						
						inserisciCampo(quadro+"017002"+mod1, importo);		
	
					} else if((codice_onere==29)&&(indmod!=1)&&(indriga==17)) {
						rc=d.DIA(rc,16,codFiscDichiarante,"1012",quadroRiga+"002"+mioModello,L(pannelloE+"017002"+mioModello),0.0);
					}
				} 
					
				if ((codice_onere!=0)&&(importo==0L)){
					rc=d.DIA(rc,CODWARNING,codFiscDichiarante,"2946",quadroRiga+"   "+mioModello,"","");
				}
	
				if ((codice_onere==0)&&(importo!=0L)){
					rc=d.DIA(rc,CODWARNING,codFiscDichiarante,"2947",quadroRiga+"   "+mioModello,"","");
				}
				
				// Incrementa il contatore
				indice=codice_onere-19;
				if (indice>=0)contatore[indice]++;
				
				// Accumula l'importo per codice onere
				for (i=19;i<cod.length;i++) {
					if(codice_onere==i) {
						cod[i]+=importo;
					}
				}				
			}
		}
		
		// Controlla che gli importi non vi siano codici ripetuti
		for(i=0;i<contatore.length;i++){
			diagn=Util.formNum(4,2600+i);
			if(contatore[i]>1){
				rc=d.DIA(rc,CODWARNING,codFiscDichiarante,diagn,quadro,"","");
			}
		}
		
		if (cod[17]>1000) {
			rc=d.DIA(rc,16,codFiscDichiarante,"2682",quadro,cod[17],1000.0);
		}
		if (cod[18]>2633) {
			rc=d.DIA(rc,16,codFiscDichiarante,"2683",quadro,cod[17],2633.0);
		}
		if((cod[19]!=0)&&((cod[19]<52)||(cod[19]>103291))) {
			rc=d.DIA(rc,16,codFiscDichiarante,"2861",quadro,cod[19],"");
		}
		if(cod[20]>2066){
			rc=d.DIA(rc,16,codFiscDichiarante,"2869",quadro,cod[20],2066.0);
		}
		if (cod[21]>1500) {
			rc=d.DIA(rc,16,codFiscDichiarante,"2882",quadro,cod[21],1500.0);
		}
		if (cod[22]>1291){
			rc=d.DIA(rc,16,codFiscDichiarante,"2883",quadro,cod[22],1291.0);
		}
		if (cod[23]>2066) {
			rc=d.DIA(rc,16,codFiscDichiarante,"2884",quadro,cod[23],2066.0);
		}
		
		if (quadro.equals("ED")) {
			colonna="001";
		} else {
			colonna="002";
		}
		
		PL137=F("PL137"+colonna+mod1);
		comodo=Math.round(PL137*0.3);
		if((!isAssistenza())&&(cod[24]>comodo+1)) {
			rc=d.DIA(rc,16,codFiscDichiarante,"2885",quadro,cod[24],comodo);
		}
		
		// Codice onere 28
		comodo=Math.round(PL137*0.3);
		if (cod[28]>comodo+1) {
			rc=d.DIA(rc,16,codFiscDichiarante,"2938",quadro,cod[28],comodo);
		}
		

		// Codice onere 27
		comodo=Math.round(PL137*0.02);
		if((!isAssistenza())&&(cod[27]>comodo+1)) {
			rc=d.DIA(rc,16,codFiscDichiarante,"2937",quadro,cod[27],comodo);
		}

		// Codice onere 28
		comodo=Math.round(PL137*0.3);
		if((!isAssistenza())&&(cod[28]>comodo+1)) {
			rc=d.DIA(rc,16,codFiscDichiarante,"2684",quadro,cod[28],comodo);
		}
		
		// Codice onere 29
		if(cod[29]>387) {
			rc=d.DIA(rc,16,codFiscDichiarante,"2962",quadro,cod[29],387.0);
		}
		

		// Restituisce il codice di ritorno
		return rc;
	}

	private boolean isAssistenza() {
		if (BaseTelem.currentSystem==0) return true;
		return false;
	}

	// sezione II del quadro E
	private int liquidaESezII(String quadro) 
	{
		int rc = 0;
		String mod1 = "00000001";
		int[] contatore = new int[5];
		int codice_onere;
		float importo;
		float comodo = 0;
		String codice = "";
		
		int numMaxMod = dich.maxModuliDaQuadro(quadro);
		String col = (quadro.equals("ED")? "001" : "002");
		String quadroC = (quadro.equals("ED")? "CD" : "CC");
		String XC = (quadro.equals("ED")? "XC" : "YC");
		float PL137 = F("PL137" + col + mod1);
		
		// limite di 1549 sul campo 023001 del primo modulo
		codice = quadro + "023001";
		if (F(codice + mod1)>1549) rc = d.DIA(rc, 16, codFiscDichiarante, "1027", codice + mod1, F(codice + mod1), 1549.0);

		// limite di 7231 sul campo 024001 del primo modulo
		codice = quadro + "024001";
		if (F(codice + mod1)>7231) rc = d.DIA(rc, 16, codFiscDichiarante, "1027", codice + mod1, F(codice + mod1), 7231.0);
		
		// ciclo di controlli sui moduli
		float[] cod = new float[6];
		for(int indmod = 1;indmod<=numMaxMod;indmod++)
		{
			// numero di modulo formattato
			String mioModello = Util.formNum(8, indmod);
			
			// se 022002 e' valorizzato deve esistere anche 022001
			if(F(quadro + "022002" + mioModello)>0 && !dich.esisteCampo(quadro + "022001" + mioModello))
			{
				rc = d.DIA(rc, 16, this.codFiscDichiarante, "2211",
					   quadro + "022" + "   " + mioModello, "", "");
			}
			
			// coerenza tra codice onere (026001) e importo (026002)
			codice_onere = I(quadro + "026001" + mioModello);
			importo = F(quadro + "026002" + mioModello);
			if (codice_onere!= 0 && importo == 0)
			{
				rc = d.DIA(rc, CODWARNING, this.codFiscDichiarante, "2946",
					   quadro + "026" + "   " + mioModello, "", "");
			}
			if (codice_onere== 0 && importo != 0)
			{
				rc = d.DIA(rc, CODWARNING, this.codFiscDichiarante, "2947",
						  quadro + "026" + "   " + mioModello, "", "");
			}
		
			// sommo gli importi per codice onere
			for(int i=1;i<=cod.length;i++)  if (codice_onere== i) cod[i]+=importo;
			
			// incremento di 1 il contatore in base al codice onere
			int indice = codice_onere -1;
			if(indice >= 0) contatore[indice] ++;
		}
		
		// l'importo del codice 1 non deve superare 3615
		if (cod[1] > 3615) rc = d.DIA(rc, 16, this.codFiscDichiarante, "2964", quadro, cod[1],3615.0);
	
		if (!isAssistenza())
		{	
			// l'importo del codice 2 non deve superare il 2% di PL137
			comodo=Math.round(PL137*0.02)+1;
			if (cod[2] > comodo) rc = d.DIA(rc, 16, this.codFiscDichiarante, "2965", quadro, cod[2], comodo);
			
			// l'importo del codice 3 non deve superare il 10% di PL137, al massimo 70000
			comodo=Math.round(PL137*0.10)+1;
			comodo=Math.min(70000, comodo);
			if (cod[3] > comodo) rc = d.DIA(rc, 16, this.codFiscDichiarante, "2120", quadro, cod[3], comodo);
		}
			
		// Se nella colonna codice ho piu' valorizzazioni con uno stesso codice
		// stampare un messaggio	
		for(int i= 0;i<contatore.length;i++)
		{
			// genero la stringa rappresentante il numero in base all'indice
			String diagn = Util.formNum(4, (2848+i));
			if(contatore[i]  > 1) rc = d.DIA(rc, CODWARNING, this.codFiscDichiarante, diagn,quadro, "", "");
		}	
		
		// liquidazione della previdenza complementare
		long redditoComplessivo = L("PL011" + col + "00000001");
		boolean LSU_concorre = L(XC + "005001" + "00000001") != 1;
		PrevidenzaComplementare pc = new PrevidenzaComplementare(
				d, doc, quadro, 27, redditoComplessivo,
				L("PL012" + col + "00000001"),
				this.BI("Casella Soggetto fiscalmente a carico di altri"), quadroC, 1, 3, LSU_concorre, 5);
		pc.liquida();
		
		d.aggiornaRC(rc);
		
		return d.restituisciRC();
	}

	// sezione III del quadro E
	private int liquidaESezIII(String quadro)
	{
		int eta = 0;
		String data_nascita;
		if (quadro.equals("ED")) data_nascita = this.BS("Data di nascita Dic").trim();
		else data_nascita = this.BS("Data di nascita Con").trim();

		if(data_nascita.length() == 8) eta = d.getInf().ANNO_RIFERIMENTO - Util.valoreInt(data_nascita.substring(4,8));
		
		if (eta > 150) eta = 0;
		
		int numMaxMod = dich.maxModuliDaQuadro(quadro);
		
		// ciclo di liquidazione sui moduli da 1 a numMaxMod per i righi da 41 a 44
		for(int indmod = 1; indmod<=numMaxMod; indmod++)
		{
			String mioModello = Util.formNum(8, indmod); 
			for(int indriga = 41; indriga <= 44; indriga++)
			{
				// genero il numero di riga formattato
				String miaRiga = Util.formNum(3,indriga);
				String quadroRiga = quadro + miaRiga;
				// se il quadroRiga presenta un riferimento sul modulo e sulla riga
				if(dich.esisteQuadroRigaModello(quadroRiga + mioModello))
				{
					Riga riga = new Ristrutturazione(d, doc, quadro, indriga, indmod, eta);
					riga.liquida();
				}
			}
		}
			
		// Controlli di merito sezione dati ristrutturazione e ricercaDati ristrutturazione
		int rcAppo = d.getInf().CONFERMA;
		if(d.getInf().ASSISTENZA) rcAppo = 4;

		Sezione sez = new SezioneDatiRistrutturazione(d, doc, quadro, numMaxMod, 51, 53, 41,44);
		sez.liquida();
		
		sez = new RicercaDatiRistrutturazione(d, doc, quadro, numMaxMod, 41,44, 51, 53, rcAppo);
		sez.liquida();
		
		return d.restituisciRC();
	}

	// Sezione IV del quadro E
	private int liquidaESezIV(String quadro)
	{
		// numero massimo di moduli per il quadro di riferimento
		int numMaxMod = dich.maxModuliDaQuadro(quadro);
		
		// create l'oggetto dalla classe SezioneSpeseRiqualificazioneEnergetica
		SezioneSpeseRiqualificazioneEnergetica sezioneSpeseRiqEnerg = new SezioneSpeseRiqualificazioneEnergetica(d, doc, quadro, numMaxMod, 61, true);
		
		// chiamo il metodo di liquidazione
		sezioneSpeseRiqEnerg.liquida();
		
		return d.restituisciRC();
	}

	// Sezione V del quadro E
	private int liquidaESezV(String quadro)
	{
		int rc = 0;
		String tipologiaPrincipale;
		String nGiorniPrincipale;
		String percPrincipale;
		String nGiorniLavoro;
		int giorniPrincipale = 0;
		int giorniLavoro = 0;
		
		// ciclo di controllo sui moduli
		int numMaxMod = dich.maxModuliDaQuadro(quadro);
		for(int indmod = 1; indmod<=numMaxMod; indmod++)
		{
			String mioModello = Util.formNum(8, indmod);
			// inizializzo tutti campi
			tipologiaPrincipale = quadro + "071001" + mioModello;
			nGiorniPrincipale = quadro + "071002" + mioModello;
			percPrincipale = quadro + "071003" + mioModello;
			nGiorniLavoro = quadro + "072001" + mioModello;
			String percLavoro = quadro + "072002" + mioModello;
			
			// giorni in 071002 senza percentuale in 071003
			if(L(nGiorniPrincipale) != 0 && F(percPrincipale) ==0)
				rc=d.DIA(rc,codGravConferma,this.codFiscDichiarante,"2887",nGiorniPrincipale,"","");
			
			// percentuale in 071003 senza giorni in 071002
			if(L(nGiorniPrincipale) == 0 && F(percPrincipale) !=0)
				rc=d.DIA(rc,codGravConferma,this.codFiscDichiarante,"2886",percPrincipale,"","");
			
			// giorni in 072001 senza percentuale in 072002
			if(L(nGiorniLavoro) != 0 && F(percLavoro) ==0)
				rc=d.DIA(rc,codGravConferma,this.codFiscDichiarante,"2887",nGiorniLavoro,"","");

			// percentuale in 072002 senza giorni in 072001
			if(L(nGiorniLavoro) == 0 && F(percLavoro) !=0)
				rc=d.DIA(rc,codGravConferma,this.codFiscDichiarante,"2886",percLavoro,"","");
			
			// 071002 o 071003 compilati senza tipologia in 071001
			if(L(tipologiaPrincipale) ==  0 && (L(nGiorniPrincipale) != 0 || F(percPrincipale) != 0))
				rc = d.DIA(rc, codGravConferma, this.codFiscDichiarante, "1016", tipologiaPrincipale, "", "");

			// totalizzo i gg dichiarati sui moduli per 71002 e per 72001
			giorniPrincipale+=I(nGiorniPrincipale);
			giorniLavoro+=I(nGiorniLavoro);
		}
		
		// dichiarati piu' di 365gg in 071002
		if(giorniPrincipale > 365) 
			rc=d.DIA(rc,codGravConferma,this.codFiscDichiarante,"2846",quadro + "071002","","");

		// dichiarati piu' di 365gg in 072001
		if(giorniLavoro > 365) 
			rc=d.DIA(rc,codGravConferma,this.codFiscDichiarante,"2846",quadro + "072001","","");

		// dichiarati in totale piu' di 365gg tra 071002 e 072001
		if(giorniPrincipale<365 && giorniLavoro<365 && (giorniPrincipale+giorniLavoro)>365)
			rc=d.DIA(rc,16,this.codFiscDichiarante,"2956",quadro,"","");
		
		return rc;
	}

	// Sezione VI del quadro E
	private int liquidaESezVI(String quadro)
	{
		int rc = 0;
		float importo;
		int codice_onere;
		int contatore[] = new int[2];
		
		// ciclo di controllo sui moduli
		int numMaxMod = dich.maxModuliDaQuadro(quadro);
		for(int indmod = 1; indmod<=numMaxMod; indmod++)
		{
			String mioModello = Util.formNum(8, indmod);
			
    		// importo in 082001 superiore a 10000
			importo = F(quadro + "082001" + mioModello);
    		if (importo > 10000) rc = d.DIA(rc, 16, this.codFiscDichiarante, "1027", quadro + "082001" + mioModello, importo, "");

    		// codice in 083001 senza importo in 083002
			codice_onere = I(quadro + "083001" + mioModello);
			importo = F(quadro + "083002" + mioModello);
			
			if (codice_onere!= 0 && importo == 0)
				rc = d.DIA(rc,this.CODWARNING, this.codFiscDichiarante, "2946",quadro+"083"+"   "+mioModello,"","");

			// importo in 083002 senza codice in 083001
			if (codice_onere== 0 && importo != 0)
				rc = d.DIA(rc, this.CODWARNING, this.codFiscDichiarante, "2947",quadro+"083"+"   "+mioModello,"","");
		
			// incremento di 1 il contatore in base al codice onere
			int indice = codice_onere -1;
			if(indice >= 0) contatore[indice] ++;
			
			// Se nella colonna codice ho piu' valorizzazioni con uno stesso codice
			// stampare un messaggio	
			for(int i= 0;i<contatore.length;i++)
			{
				// genero la stringa rappresentante il numero in base all'indice
				String diagn = Util.formNum(4, (2827+i));
				if(contatore[i]  > 1) rc = d.DIA(rc, CODWARNING, this.codFiscDichiarante, diagn,quadro, "", "");
			}	
		}
	
		return rc;
	}

private int liquidaF(String quadro) {
		int rc = 0, numMaxMod = 0 ;
		String mod1 = "00000001";
		String quadroC,QuadroD,QuadroF,ZC,XD;
		
		if (quadro.equals("FD")) {
			quadroC = "CD" ; 
			QuadroD = "DD" ;
			QuadroF = "FD" ; 
			ZC = "ZC" ; 
			XD = "XD" ;
		}
		else {
			quadroC = "CC" ; 
			QuadroD = "DC" ;
			QuadroF = "FC" ; 
			ZC = "SC" ; 
			XD = "YD" ;
		}
		
		
		// Controllo eventuale versamento 
		// Controllo dia 2957 - VERSAMENTO ERRATO NELLA SEZIONE II-A
		if (L(quadro + "002004" + mod1) != 0 &&
		    F(XD + "001001" + mod1) == 0 ) {
			rc = d.DIA(rc, 16, codFiscDichiarante, "2957", quadro + "002004" + mod1,"","");
		}
		
		// Controllo dia 2880 - E' stata compilata la sezione II-A ma il rigo SC05 col001 non è compilato 
		if (L(quadro + "002005" + mod1) != 0 &&
				 L(ZC + "005001" + mod1) == 0 ) {
				rc = d.DIA(rc, 16, codFiscDichiarante, "2880", quadro + "002005" + mod1,"","");
		}
		
		// Controllo dia 2881 - E' stata compilata la sezione II-A ma il rigo SC05 col001 non è compilato 
		if (L(quadro + "002006" + mod1) != 0 &&
				 L(ZC + "005001" + mod1) == 0 ) {
				rc = d.DIA(rc, 16, codFiscDichiarante, "2881", quadro + "002006" + mod1,"","");
		}
		
		// Controllo dia 1016 - IMPOSSIBILE RECUPERARE GLI ACCONTI
		if (L(quadro + "004002" + mod1) != 0 &&
			L(quadro + "004001" + mod1) == 0 ) {
				rc = d.DIA(rc, CODWARNING, codFiscDichiarante, "1016", quadro + "004001" + mod1,"","");
		}
		
		// Controllo dia 1020 - CODICE CATASTALE ERRATO
		String codiceCatastaleComune = quadro + "004004" + mod1 ;
		String eccAddComunale = quadro + "004005" + mod1 ;
		if (L(eccAddComunale) != 0 &&
				!ComuniProvincia.esisteCodCat(S(codiceCatastaleComune))) {
			rc = d.DIA(rc, 16, codFiscDichiarante, "1020",
				codiceCatastaleComune,S(codiceCatastaleComune),"");	
		}

		
		/* 
		 *  CONTROLLO RITENUTE - DIA 2888
		 *  Le ritenute indicate non possono essere 
		 *  superiori alle ritenute calcolate
		 */
		// Somma ritenute del quadro D
		long ritenuteD = 0 ;
		numMaxMod = dich.maxModuliDaQuadro(QuadroD) ;
		for ( int indmod = 1  ;  indmod <= numMaxMod;  indmod++ ) {
			String mioModello 	= Util.formNum(8,indmod) ;
		    for ( int indriga = 1; indriga <= 5 ;  indriga++ ) {
		        String riga = Util.formNum(3,indriga);
		        ritenuteD += L(QuadroD + riga + "004" + mioModello);
		    }
		}
		LavoroStraordinario ls = new LavoroStraordinario(d,doc,quadroC,5,
				( BI("Casella mod. 730 integrativo") > 0 ));
		long ritenuteTot = ritenuteD + Math.round(ls.calcolaRitenute()) +
						   L(quadroC + "009001" + mod1) +
						   L(quadro + "001001" + mod1) +
						   L(quadro + "001002" + mod1) +
						   L(quadro + "002001" + mod1) +
						   L(quadro + "002005" + mod1) ;
		if ( L(quadro + "005002" + mod1) > ritenuteTot) {
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "2888", quadro + "005002" + mod1,
			           L(quadro + "005002" + mod1), ritenuteTot);
		}
		
		
		/* 
		 *  CONTROLLO ADDIZIONALE REGIONALE - DIA 2889
		 *  L'addizionale regionale indicata non può essere superiore 
		 *  a quella calcolata
		 */
		long addRegTot = L(quadroC + "010001" + mod1) +
						 L(quadro + "002002" + mod1) +
						 L(quadro + "002004" + mod1) +
						 L(quadro + "002006" + mod1) ;
		if ( L(quadro + "005003" + mod1) > addRegTot) {
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "2889", quadro + "005003" + mod1,
			           L(quadro + "005003" + mod1), addRegTot);
		}
		
		/* 
		 *  CONTROLLO ADDIZIONALE COMUNALE - DIA 2890
		 *  L'addizionale comunale indicata 
		 *  non può essere superiore a quella calcolata
		 */
		long addComunale = L(quadroC + "011001" + mod1) +
						   L(quadroC + "012001" + mod1) +
						   L(quadro + "001003" + mod1) +
						   L(quadro + "002003" + mod1) +
						   L(quadro + "001004" + mod1) ;
		if ( L(quadro + "005004" + mod1) > addComunale) {
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "2890", quadro + "005004" + mod1,
			           L(quadro + "005004" + mod1), addComunale);
		}
		
		/* 
		 *  CONTROLLO IMPOSTA SOSTITUTIVA RETRIBUZIONE AGEVOLATA  DIA 2685
		 *  L'imposta sostitutiva indicata 
		 *  non può essere superiore a quella compresa nel rigo 
		 *  C5, col.3
		 */
		long ImpSostitutiva = L(quadroC + "005003" + mod1) ;
		if ( L(quadro + "005005" + mod1) > ImpSostitutiva) {
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "2685", quadro + "005005" + mod1,
			           L(quadro + "005005" + mod1), ImpSostitutiva);
		}
		
		/* 
		 *  CONTROLLO CEDOLARE SECCA  DIA 2686
		 *  La Cedolare secca indicata 
		 *  non può essere superiore a quella compresa nel rigo 
		 *  F1  001006 + 001007
		 */
		long CedolareSecca = L(QuadroF + "001006" + mod1) +
							 L(QuadroF + "001007" + mod1) ; 
		if ( L(quadro + "005006" + mod1) > CedolareSecca) {
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "2686", quadro + "005006" + mod1,
			           L(quadro + "005006" + mod1), CedolareSecca);
		}
		
		/* 
		 *  CONTROLLO CONTRIBUTO PER ASSISTENZA AI FAMILIARI NON AUTOSUFFICIENTI  DIA 2687
		 *  Il contributo per l'assistenza dei familiari non autosufficienti non può essere superiore 
		 *  a quello che risulta dal quadro C rigo 015002
		 */
		long Contributo = L(quadroC + "015002" + mod1) ;
		if ( L(quadro + "005007" + mod1) > Contributo) {
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "2687", quadro + "005007" + mod1,
			           L(quadro + "005007" + mod1), Contributo);
		}
		
		
		// le colonne 1 e 2 del rigo 6 non possono essere compilate entrambe
		if ( L(quadro + "006001" + mod1) != 0  &&
			 L(quadro + "006002" + mod1) != 0  ) {
					rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "2891", quadro + "006002" + mod1,"","");			
		}
		
	
		// le colonne 3 e 4 del rigo 6 non possono essere compilate entrambe
		if ( L(quadro + "006003" + mod1) != 0  &&
			 L(quadro + "006004" + mod1) != 0  ) {
					rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "2891", quadro + "006003" + mod1,"","");			
		}	
		
	 	// L'importo compensato va compilato correttamente
		// se è compilato va verificato che sia uguale o maggiore di 51					
	    if ( L(quadro + "006002" + mod1) < 51   &&
	      L(quadro + "006002" + mod1) != 0  ) {
	    		 		rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "2892", quadro + "006002" + mod1,
		    	   	  				L(quadro + "006002" + mod1), "");
	    	}
		   	 	

	    // L'importo del provento rimborsato o compensato va compilato correttamente
		// se è compilato va verificato che sia uguale o maggiore a 13					
	    if ( L(quadro + "006004" + mod1) <= 12   &&
	      L(quadro + "006004" + mod1) != 0  ) {
	    	rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "2213", quadro + "006004" + mod1,
	    	   	  				L(quadro + "006004" + mod1), "");
	    	}
		   	 	
	    // la colonna 7 del rigo 6, se compilata, deve valere da 2 a 5
	    if ( ( L(quadro + "006007" + mod1) < 2   ||
	    	 L(quadro + "006007" + mod1) > 5 )  &&
	    	 L(quadro + "006007" + mod1) != 0  ) {
	    		 		rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "2847", quadro + "006005" + mod1,
		    	   	  				L(quadro + "006005" + mod1), "");
	    	}
		   	 	
		// le colonne 5 e 6 del rigo 6 non possono essere compilate entrambe
		if ( L(quadro + "006005" + mod1) != 0  &&
		     L(quadro + "006006" + mod1) != 0  ) {
				rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "2891", quadro + "006006" + mod1,"","");			
		}
		   	 	
		// la colonna 6 del rigo 6, se compilata, non può essere inferiore a 51
	if ( L(quadro + "006006" + mod1) < 51 &&
	     L(quadro + "006006" + mod1) != 0  ) {
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "2892", quadro + "006006" + mod1,
					  L(quadro + "006006" + mod1), "");	
		}
	
		
	
	   
	    	
		
		
		// se è compilata più di una esenzione si segnala l'errore 		
		int ctr_esenzione = 0 ;
		if ( L(quadro + "007001" + mod1) != 0 ) 
			ctr_esenzione++ ;
		if ( L(quadro + "007002" + mod1) != 0 ) 
			ctr_esenzione++ ;
		if ( F(quadro + "007003" + mod1) != 0 ) 
			ctr_esenzione++ ;		
		if ( L(quadro + "007004" + mod1) != 0 ) 
			ctr_esenzione++ ;
			
		if ( ctr_esenzione > 1 ) 					
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "2304", quadro + "007001" + mod1,"","");
		
		ctr_esenzione = 0 ;
		if ( L(quadro + "008001" + mod1) != 0 ) 
			ctr_esenzione++ ;
		if ( L(quadro + "008002" + mod1) != 0 ) 
			ctr_esenzione++ ;
		if ( F(quadro + "008003" + mod1) != 0 ) 
			ctr_esenzione++ ;		
		if ( L(quadro + "008004" + mod1) != 0 ) 
			ctr_esenzione++ ;
	
		if ( ctr_esenzione > 1 ) 			 
				rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "2305", quadro + "008001" + mod1,"","");
		   			
		// I righi 9 e 10 si possono compilare solo nel 730 integrativo 		
		if (BI("Casella mod. 730 integrativo") != 1) {
			if ( L(quadro + "009001" + mod1) != 0 ||
				 L(quadro + "009002" + mod1) != 0 ||
				 L(quadro + "009003" + mod1) != 0 ||
				 L(quadro + "009004" + mod1) != 0 ) 
						  
					rc = d.DIA(rc, 16, codFiscDichiarante, "2214", quadro + "009   " + mod1,"","");
		}
		
		if (BI("Casella mod. 730 integrativo") != 1) {
			if ( L(quadro + "010001" + mod1) != 0 ||
				 L(quadro + "010002" + mod1) != 0 ||
				 L(quadro + "010003" + mod1) != 0 ||
				 L(quadro + "010004" + mod1) != 0 ) 
						  
					rc = d.DIA(rc, 16, codFiscDichiarante, "2214", quadro + "010   " + mod1,"","");
		}
		
		// Controllo quadro f
		
		String  mioModello ;
		numMaxMod = dich.maxModuliDaQuadro(QuadroF) ;
		
		// Le colonne 1 e 2 del rigo 13 vanno compilate insieme
			
				for ( int indmod = 1  ;  indmod <= numMaxMod;  indmod++ ) {
					mioModello = Util.formNum(8,indmod) ;
					if ( ( L(QuadroF + "013" + "001" + mioModello ) != 0 &&
				           L(QuadroF + "013" + "002" + mioModello ) == 0 ) ||
			           ( L(QuadroF + "013" + "001" + mioModello ) == 0 &&
			        		 L(QuadroF + "013" + "002" + mioModello ) != 0 ))
			        	rc = d.DIA(rc, codGrav12, codFiscDichiarante, "2228", QuadroF + "013" + "001" + mioModello,"","");						 
				}
		
		
		
	    return rc ;
	}

    // **************************************************************************
    // ***************** SEZIONE FAMILIARI FISCALMENTE A CARICO *****************
    // **************************************************************************
    private int liquidaFamiliari(String quadro) {
        int rc = 0;

        int indriga, indmod, indiceCF, mesiTot;
        boolean presenzaFigliResEstero, ammesso;
        String colonna, mioModello, miaRiga, quadroRiga;
        String mioCF, relazParent, percDetrazC, cieffe;
        int mesiCarico, mesiMinore3Anni, annoCF;
        int numMesiC = 0; // per controllo sui mesi di carico
        int numMesiF = 0;
        int numeroFamiliari = 0;
        int numMaxMod = dich.maxModuliDaQuadro(quadro);
        Vector<String> codFisc = new Vector<String>();
        Vector<String> mesi = new Vector<String>();
        Vector<String> mesiMinore = new Vector<String>();
        float percentuale;
        Enumeration<String> listaCF;
        int mesiCaricoPrimoFiglio = 0;

        if (quadro.equals("PD")) {
            colonna = "001";
        } else {
            colonna = "002";
        }

        presenzaFigliResEstero = I(quadro + "000001"
                + "00000001") > 0;

        indiceCF = 0;
        for (indmod = 1; indmod <= numMaxMod; indmod++) {
            mioModello = Util.formNum(8, indmod);
            for (indriga = 1; indriga <= 5; indriga++) { // 5 righe
                miaRiga = Util.formNum(3, indriga);
                quadroRiga = quadro + miaRiga;
                if (!dich.esisteQuadroRigaModello(quadroRiga + mioModello)) {
                    continue;
                }
                if (indriga > 1) {
                    numeroFamiliari++;
                }

                relazParent = S(quadroRiga + "001"
                        + mioModello).trim();
                cieffe = S(quadroRiga + "004"
                        + mioModello).trim();
                mesiCarico = I(quadroRiga + "005"
                        + mioModello);
                mesiMinore3Anni = I(quadroRiga + "006"
                        + mioModello);
                percDetrazC = S(quadroRiga + "B07"
                        + mioModello).trim();

                if (!((F(quadroRiga + "A07" + mioModello) == 0)
                        || !S(quadroRiga + "B07" + mioModello).equals("C"))) {
                    rc = d.DIA(rc, 16, codFiscDichiarante, "2856", quadroRiga + "   " + mioModello, "", "");
                }
                if (!(F(quadroRiga + "006" + mioModello)
                        <= F(quadroRiga + "005" + mioModello))) {
                    rc = d.DIA(rc, 16, codFiscDichiarante, "2857", quadroRiga + "   " + mioModello, "", "");
                }
                if (!((indriga == 1) || F(quadroRiga + "005"
                        + mioModello) != 0)) {
                    rc = d.DIA(rc, CODWARNING, codFiscDichiarante, "1016", quadroRiga + "005" + mioModello, "", "");
                }

                if (indriga == 1 && mesiCarico <= 12) {
                    numMesiC += mesiCarico;
                }

                ammesso = false;
                if (((F(quadroRiga + "A07"
                        + mioModello) == 100)
                        || S(quadroRiga + "B07"
                                + mioModello).equals("C"))
                        && ((relazParent.equals("F")
                            || relazParent.equals("D")))) {
                    ammesso = true;
                }
                if (!((F(quadroRiga + "008"
                        + mioModello) == 0) || ammesso)) {
                    rc = d.DIA(rc, 16, codFiscDichiarante, "2649", quadroRiga + "008" + mioModello, "", "");
                }

                if (indriga == 2) {
                    mesiCaricoPrimoFiglio += mesiCarico;
                }

                percentuale = F(quadroRiga + "A07"
                        + mioModello);

                if (((relazParent.equals("F") || relazParent.equals("D")))
                        && !(percentuale == 0 || percentuale == 50 || percentuale == 100)) {
                    rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "2700", quadroRiga + "A07" + mioModello, percentuale, "");
                }
                if (((relazParent.equals("F") || relazParent.equals("D")))
                        && percDetrazC.equals("C") && mesiCarico <= 12) {
                    numMesiF += mesiCarico;
                }
                if (relazParent.equals("0")) {
                    rc = d.DIA(rc, 16, codFiscDichiarante, "1016", quadroRiga + "001" + mioModello, "", "");
                }
                if (!((!cieffe.equals("0")) || presenzaFigliResEstero)) {
                    rc = d.DIA(rc, CODWARNING, codFiscDichiarante, "1016", quadroRiga + "004" + mioModello, "", "");
                }
                if (relazParent.equals("A")) {
                    if (percDetrazC.equals("C")) {
                        rc = d.DIA(rc, 16, codFiscDichiarante, "2925", quadroRiga + "   " + mioModello, "", "");
                    }
                    if (mesiMinore3Anni != 0) {
                        rc = d.DIA(rc, CODWARNING, codFiscDichiarante, "2952", quadroRiga + "   " + mioModello, "", "");
                    }
                }
                if (mesiMinore3Anni != 0 && !cieffe.equals("0") && !Util.isNumericoAssoluto(cieffe)
                        && Util.controlloCF(cieffe)) {
                    // anno di nascita ricavato dal codice fiscale
                    annoCF = Integer.parseInt("20" + cieffe.substring(6, 8));
                    if ((d.getInf().ANNO_PRESENTAZIONE - 4 > annoCF)
                            || (annoCF > d.getInf().ANNO_PRESENTAZIONE)) {
                        rc = d.DIA(rc,
                                codGravConferma, codFiscDichiarante, "2953", quadroRiga + "   " + mioModello, "", "");
                    }
                }

                if (!cieffe.equals("0")) {
                    listaCF = codFisc.elements();
                    indiceCF = -1;
                    while (listaCF.hasMoreElements()) {
                        mioCF = listaCF.nextElement();
                        if (mioCF.equals(cieffe)) {
                            indiceCF = codFisc.indexOf(mioCF);
                            break;
                        }
                    }
                    if (indiceCF == -1) {
                        // se non e' gia presente aggiungo ai vettori
                        codFisc.addElement(cieffe);
                        mesi.addElement(String.valueOf(mesiCarico));
                        mesiMinore.addElement(String.valueOf(mesiMinore3Anni));
                    } else {
                        // altrimenti aggiorno valore associato in posizione
                        // indiceCF
                        mesiTot = Integer.parseInt(mesi.elementAt(indiceCF))
                                + mesiCarico;
                        mesi.removeElementAt(indiceCF);
                        mesi.insertElementAt(mesiTot + "", indiceCF);

                        mesiTot = Integer.parseInt(mesiMinore.elementAt(indiceCF))
                                + mesiMinore3Anni;
                        mesiMinore.removeElementAt(indiceCF);
                        mesiMinore.insertElementAt(mesiTot + "", indiceCF);
                    }
                }
            }
        }

        // controllo numero figli presenti e numero figli dichiarato
        int numero = I(quadro + "000001"
                + "00000001");

        FamiliariAcarico fac = new FamiliariAcarico(d, doc, quadro, "", true);
        if (numero > fac.restituisciNumeroRighiFigli()) {
            rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "2702", quadro + "000001" + "00000001",
                    numero, "");
        }
        // controllo figli stranieri
        int figliStranieri[] = fac.restituisciNumeroFigliStranieri();
        int min = figliStranieri[0];
        int max = figliStranieri[1];

        if (I(fac.campoFigliStranieriDichiarati()) < min) {
            rc = d.DIA(rc, d.getInf().ASSISTENZA ? 16
                    : codGravConferma, codFiscDichiarante, "1240", fac.campoFigliStranieriDichiarati(),
                    S(fac.campoFigliStranieriDichiarati()), "");
        }
        if (I(fac.campoFigliStranieriDichiarati()) > max) {
            rc = d.DIA(rc, d.getInf().ASSISTENZA ? 16
                    : codGravConferma, codFiscDichiarante, "1241", fac.campoFigliStranieriDichiarati(),
                    S(fac.campoFigliStranieriDichiarati()), "");
        }
        // controllo di presenza di figli almeno uguali a 4
        if (F(quadro + "000002" + "00000001") > 0
                && (fac.restituisciNumeroFigliItaliani() + numero) < 4) {
            rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "2703", quadro + "000002" + "00000001",
                    S(quadro + "000002"
                            + "00000001"), "");
        }

        for (indiceCF = 0; indiceCF < codFisc.size(); indiceCF++) {
            mesiTot = Integer.parseInt(mesi.elementAt(indiceCF));
            if (mesiTot > 12) {
                rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "2926", quadro, codFisc.elementAt(indiceCF), "");
            }

            mesiTot = Integer.parseInt(mesiMinore.elementAt(indiceCF));
            if (mesiTot > 12) {
                rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "2930", quadro, codFisc.elementAt(indiceCF), "");
            }
        }
        if (numMesiC > 12) {
            rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "2928", quadro, numMesiC, "");
        }
        if (numMesiF > 12) {
            rc = d.DIA(rc, CODWARNING, codFiscDichiarante, "2927", quadro, numMesiF, "");
        }

        if ((numMesiC <= 12) && (numMesiF <= 12) && (numMesiC + numMesiF > 12)) {
            rc = d.DIA(rc, CODWARNING, codFiscDichiarante, "2929", quadro, numMesiC + numMesiF, "");
        }
        if (mesiCaricoPrimoFiglio > 12) {
            rc = d.DIA(rc, CODWARNING, codFiscDichiarante, "2951", quadro, mesiCaricoPrimoFiglio, "");
        }

        varGlob.scriviImporto("tolleranzapl014" + colonna, numeroFamiliari);

        return Math.max(rc, d.restituisciRC());
    }

    private int liquidaFamiliariBis() {
        int rc = 0;
        int indmod, indQuadro, indriga, numMaxMod, indiceCF;
        float mesiTot;
        float comodo = 0;
        String mioQuadro = "", miaRiga, mioModello, quadroRiga;
        String mioValore, mioCF;
        Vector<String> codFisc = new Vector<String>();
        Vector<String> mesi = new Vector<String>();
        Enumeration<String> listaCF, listamesi;
        mesiTot = 0;
        numMaxMod = Math.max(dich.maxModuliDaQuadro("PD"),
                dich.maxModuliDaQuadro("PC"));

        if ((F("PD" + "001005" + mod(1)) != 0)
                && (F("PC" + "001005" + mod(1)) != 0)) {
            rc = d.DIA(rc, CODWARNING, codFiscDichiarante, "2122", "PD" + "001005" + mod(1), "", "");
        }
        for (indmod = 1; indmod <= numMaxMod; indmod++) {
            mioModello = Util.formNum(8, indmod);
            for (indQuadro = 1; indQuadro <= 2; indQuadro++) {
                if (indQuadro == 1) {
                    mioQuadro = "PD";
                } else {
                    mioQuadro = "PC";
                }
                for (indriga = 1; indriga <= 5; indriga++) {
                    miaRiga = Util.formNum(3, indriga);
                    quadroRiga = mioQuadro + miaRiga;
                    mioValore = S(quadroRiga + "004" + mioModello);
                    if (!mioValore.equals("0")) {
                        comodo = (S(quadroRiga + "B07" + mioModello).equals("C")) ? 100
                                : F(quadroRiga + "A07" + mioModello);
                        listaCF = codFisc.elements();
                        indiceCF = -1;
                        while (listaCF.hasMoreElements()) {
                            mioCF = listaCF.nextElement();
                            if (mioCF.equals(mioValore)) {
                                indiceCF = codFisc.indexOf(mioCF);
                                break;
                            }
                        }
                        if (indiceCF == -1) {
                            // se non e' gia presente aggiungo ai vettori
                            codFisc.addElement(mioValore);
                            mesi.addElement(String.valueOf(F(quadroRiga + "005" + mioModello) * comodo));
                        } else {
                            // altrimenti aggiorno valore associato in posizione indiceCF
                            mesiTot = Util.valoreFloat(mesi.elementAt(indiceCF))
                                    + (F(quadroRiga + "005" + mioModello) * comodo);
                            mesi.removeElementAt(indiceCF);
                            mesi.insertElementAt(mesiTot + "", indiceCF);
                        }
                    }
                }
            }
        }
        listamesi = mesi.elements();
        indiceCF = 0;
        while (listamesi.hasMoreElements()) {
            mesiTot = Util.valoreFloat(listamesi.nextElement());
            if (mesiTot > 1200f) {
                // mesi pesati per la percentuale: oltre 12 mesi al 100%
                mioCF = codFisc.elementAt(indiceCF);
                rc = d.DIA(rc, CODWARNING, codFiscDichiarante, "2926", "PE", codFisc.elementAt(indiceCF), "");
            }
            indiceCF++;
        }
        return rc;
    }

	private int liquidaG(String quadro){

		int rc = 0, numMaxMod=0;
		String mod1, colonna="";
		long totale_contributi = 0;
		int credito;
		long totCredito_Sisma_Altri_Imm = 0;
		double totCredito_Sisma_Abitaz = 0; //Potrebbe essere float
		boolean G3_compilato = false, rata2_Sisma_Abitaz = false;
		String quadroE;
		
		if (quadro.equals("GD")){
			colonna = "001";
			quadroE="ED";
		}
		else{
			colonna = "002";
			quadroE="EC";
		}

		mod1 = "00000001";
		// Controllo n.3
		if (F(quadro+"001"+"003"+mod1) > F(quadro+"001"+"001"+mod1) + F(quadro+"001"+"002"+mod1) ){
			rc = d.DIA(rc, CODWARNING, codFiscDichiarante, "2972", quadro+"001"+"003"+mod1,  "", "");
		}	
		numMaxMod = dich.maxModuliDaQuadro(quadro);		

		for (int indmod=1;indmod<=numMaxMod;indmod++){

			//Costruzione modulo
			String mioModello=Util.formNum(8,indmod);

			// Controlli sul quadro G3:
			if(dich.esisteQuadroRigaModello(quadro+"003"+mioModello)){
				G3_compilato = true;
				// Controllo n.6
				if (L(quadro+"003"+"001"+mioModello)==0 && L(quadro+"003"+"005"+mioModello)!=0){
					rc = d.DIA(rc, 16, codFiscDichiarante, "1016", quadro+"003"+"001"+mioModello,  "", "");
				}
				// Controllo n.7
				if (L(quadro+"003"+"002"+mioModello)==0 && L(quadro+"003"+"005"+mioModello)!=0){
					rc = d.DIA(rc, 16, codFiscDichiarante, "1016", quadro+"003"+"002"+mioModello,  "", "");
				}
				// Controllo n.8
				if (L(quadro+"003"+"003"+mioModello)==0 && L(quadro+"003"+"005"+mioModello)!=0){
					rc = d.DIA(rc, 16, codFiscDichiarante, "1016", quadro+"003"+"003"+mioModello,  "", "");
				}
				// Controllo n.9
				if (L(quadro+"003"+"005"+mioModello)==0 && (L(quadro+"003"+"001"+mioModello)!=0 || 
						L(quadro+"003"+"002"+mioModello)!=0 || L(quadro+"003"+"003"+mioModello)!=0)){
					rc = d.DIA(rc, 16, codFiscDichiarante, "1016", quadro+"003"+"004"+mioModello,  "", "");
				}
				// Controllo n.10
				credito = Math.round(I(quadro+"003"+"003"+mioModello)*(float) 0.23);
				if (I(quadro+"003"+"005"+mioModello) > credito+1){
					rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1027", quadro+"003"+"005"+mioModello,  I(quadro+"003"+"005"+mioModello), credito);
				}
			}

			// Controlli sul quadro G5:
			if(dich.esisteQuadroRigaModello(quadro+"005"+mioModello)){
				totCredito_Sisma_Abitaz += D(quadro+"005"+"003"+mioModello);

				if (L(quadro+"005"+"002"+mioModello)==2 || L(quadro+"005"+"002"+mioModello)==3){
					rata2_Sisma_Abitaz = true;
				}
				// Controllo n.15
				if (L(quadro+"005"+"002"+mioModello)==0){
					rc = d.DIA(rc, 16, codFiscDichiarante, "1016", quadro+"005"+"002"+mioModello,  "", "");
				}
				// Controllo n.16
				if (L(quadro+"005"+"003"+mioModello)==0){
					rc = d.DIA(rc, 16, codFiscDichiarante, "1016", quadro+"005"+"003"+mioModello,  "", "");
				}
			}

			// Controlli sul quadro G6:
			if(dich.esisteQuadroRigaModello(quadro+"006"+mioModello)){

				totCredito_Sisma_Altri_Imm += L(quadro+"006"+"005"+mioModello);
				// Controllo n.17
				if (L(quadro+"006"+"003"+mioModello)==0){
					rc = d.DIA(rc, 16, codFiscDichiarante, "1016", quadro+"006"+"003"+mioModello,  "", "");
				}
				// Controllo n.18
				if (L(quadro+"006"+"004"+mioModello)==0){
					rc = d.DIA(rc, 16, codFiscDichiarante, "1016", quadro+"006"+"004"+mioModello,  "", "");
				}
				// Controllo n.19
				if (L(quadro+"006"+"005"+mioModello)==0){
					rc = d.DIA(rc, 16, codFiscDichiarante, "1016", quadro+"006"+"005"+mioModello,  "", "");
				}
			}
		}
		// Controllo n.11 e n.12
		if (dich.esisteQuadroRigaModello(quadroE+"027"+mod1) || dich.esisteQuadroRigaModello(quadroE+"028"+mod1) ||
				dich.esisteQuadroRigaModello(quadroE+"029"+mod1) || dich.esisteQuadroRigaModello(quadroE+"030"+mod1) || 
				dich.esisteQuadroRigaModello(quadroE+"031"+mod1) ){
			totale_contributi = L(quadroE+"027"+"001"+mod1)+L(quadroE+"027"+"002"+mod1)+L(quadroE+"028"+"001"+mod1)+
			L(quadroE+"028"+"002"+mod1)+L(quadroE+"029"+"001"+mod1)+L(quadroE+"029"+"002"+mod1)+
			L(quadroE+"030"+"001"+mod1)+L(quadroE+"030"+"002"+mod1)+L(quadroE+"031"+"001"+mod1)+
			L(quadroE+"031"+"003"+mod1);
			if (totale_contributi<5165 && G3_compilato){
				rc = d.DIA(rc, 16, codFiscDichiarante, "2308", quadro+"003"+"   "+mod1,  "", "");
			}
		}
		// Controllo n.13
		if (L(quadro+"005"+"004"+mod1)!=0 && rata2_Sisma_Abitaz == false){
			rc = d.DIA(rc, 16, codFiscDichiarante, "2309", quadro+"005"+"004"+mod1,  "", "");
		}
		// Controllo n.14
		totCredito_Sisma_Abitaz = Math.round(totCredito_Sisma_Abitaz/20);
		if (L(quadro+"005"+"004"+mod1)> totCredito_Sisma_Abitaz+1){
			rc = d.DIA(rc, 16, codFiscDichiarante, "2310", quadro+"005"+"004"+mod1,  L(quadro+"005"+"004"+mod1),totCredito_Sisma_Abitaz);
		}		
		// Controllo n.20
		if (totCredito_Sisma_Altri_Imm > 80000){
			rc = d.DIA(rc, 16, codFiscDichiarante, "2311", quadro+"006"+"   "+mod1,  "", "");
		}

		numMaxMod = dich.maxModuliDaQuadro(quadro);
		Sezione sezione = new SezioneRedditiEsteri(d, doc, quadro, numMaxMod, 4, 4,
				"73012_SezioneRedditiEsteri",
				D("PL011"+colonna+mod1), D("PL016"+colonna+mod1), D("PL051"+colonna+mod1),
				aliquote);
		sezione.liquida();

		// Controllo n.21
		if (F(quadro+"007"+"002"+mod1) >  F(quadro+"007"+"001"+mod1)){
			rc = d.DIA(rc, CODWARNING, codFiscDichiarante, "2701", quadro+"007"+"003"+mod1,  "", "");
		}
		// Controllo n.22
		if (F(quadro+"008"+"003"+mod1)> F(quadro+"008"+"001"+mod1) + F(quadro+"008"+"002"+mod1)){
			rc = d.DIA(rc, CODWARNING, codFiscDichiarante, "2701", quadro+"008"+"002"+mod1,  "", "");
		}
		varGlob.scriviImporto(quadro, Util.aggRc((int)varGlob.ricavaImporto(quadro), rc) );
		return Util.aggRc(rc,d.restituisciRC());
	}

	private int liquidaI(String quadro)
	{ 
		int rc=0;
		String mod1="00000001";

		// Controllo 1
		if(L(quadro+"001001"+mod1)>0 && L(quadro+"001002"+mod1)>0 ){
			rc = d.DIA(rc, 16, codFiscDichiarante, "2215", quadro+"001002"+mod1,  "", "");
		}

		varGlob.scriviImporto(quadro, Util.aggRc((int)varGlob.ricavaImporto(quadro), rc) );
		return rc;
	}

	private int liquidaPL()
	{ 
		int rc=0;

		if(d.getInf().ASSISTENZA ){

			dich.eliminaQuadro("ND");
			dich.eliminaQuadro("NC");

			Sezione sez = new RicercaCanoniConvenzionaliPF(d, doc, "BD", dich.maxModuliDaQuadro("BD"), 1, 10, 11, 14, d.getInf().BLOCCANTE_NO_BP);
			sez.liquida();

			sez = new RicercaCanoniConvenzionaliPF(d, doc, "BC", dich.maxModuliDaQuadro("BC"), 1, 10, 11, 14, d.getInf().BLOCCANTE_NO_BP);
			sez.liquida();

			sez = new RicercaDatiRistrutturazione(d,doc, "ED", dich.maxModuliDaQuadro("ED"), 41, 44, 51,53, d.getInf().BLOCCANTE_NO_BP); 
			sez.liquida();	

			sez = new RicercaDatiRistrutturazione(d, doc, "EC", dich.maxModuliDaQuadro("EC"), 41, 44, 51, 53, d.getInf().BLOCCANTE_NO_BP);
			sez.liquida();

			dich.eliminaQuadro("PL");
		}

		if (doc.dich.esisteQuadro("BD")){
			inserisciCampo("PL01200100000001", F("XN01200100000001"));
		}
		else 
			inserisciCampo("XN01200100000001", 0);		
		
		if (doc.dich.esisteQuadro("BC"))
			inserisciCampo("PL01200200000001", F("YN01200100000001"));
		else 
			inserisciCampo("YN01200100000001", 0);
		rc=Util.aggRc(rc,liquidaPL_RiepilogoRedditi(1));
		rc=Util.aggRc(rc,liquidaPL_RiepilogoRedditi(2));
		rc=Util.aggRc(rc,liquidaPL_CalcoloIRPEF_AltriDati(1));
		rc=Util.aggRc(rc,liquidaPL_CalcoloIRPEF_AltriDati(2));
		liquidaPL_CalcoloAddizionali(1);
		liquidaPL_CalcoloAddizionali(2);
		rc=Util.aggRc(rc,liquidaPL_Cedolare(1));
		rc=Util.aggRc(rc,liquidaPL_Cedolare(2));
		rc=Util.aggRc(rc,liquidaPL_Imposte(1));
		rc=Util.aggRc(rc,liquidaPL_Imposte(2));
		rc=Util.aggRc(rc,liquidaPL_Imposte_ICI(1));
		rc=Util.aggRc(rc,liquidaPL_Imposte_ICI(2));
		// Operazioni di conguaglio
		rc=Util.aggRc(rc,liquidaPL_OperazioniConguaglio());		
		rc=Util.aggRc(rc,liquidaPL_ICI(1));
		rc=Util.aggRc(rc,liquidaPL_ICI(2));

		//scrivo la data
		inserisciRecB(Util.getDataCorrente(), "Data di consegna riportata nel mod. 730-2");
		//scrivo il cf del sostituto
		inserisciRecB(BS("Codice fiscale del sostituto"), "Codice fiscale del sostituto " +
				"che  ha prestato l'assistenza fiscale indicato nel mod 730-3");

		if (d.getInf().ASSISTENZA) {
			liquidaPLscriviMessaggi("001");
			liquidaPLscriviMessaggi("002");
		}

		return rc;
	}

	/**
	 * Calcolo applicazione cedolare secca
	 * 
	 */
	private int liquidaPL_Cedolare(int i){

		int rc = 0;
		String colonna = Util.formNum (3,i);
		String quadroF = i==1 ? "FD":"FC";
		String codice = "";
		float comodo = 0, ImponibileOrdinario = 0, ImponibileAgevolato=0;

		//PL081 
		if (i==1)
		{
			ImponibileOrdinario = F("PL006A0100000001");
			ImponibileAgevolato = F("PL006B0100000001");

		}
		else 
		{
			ImponibileOrdinario = F("PL006A0200000001");
			ImponibileAgevolato = F("PL006B0200000001");
		}

		codice = "PL081"+colonna+"00000001";

		// Importo ordinario * 0,21 + importo agevolato * 0,19

		comodo = (float) (  
				Math.round(ImponibileOrdinario * 0.21) +
				Math.round(ImponibileAgevolato * 0.19) 
				);

		inserisciCampo(codice, comodo);
		if ( Math.abs(F(codice)-comodo) >1 ) rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"1018",codice,F(codice),comodo);

		// PL082 - Detrazione dalla cedolare secca ripartita tra i titolari in ragione della quota posseduta spettante al soggetto titolare

		codice = "PL082"+colonna+"00000001";
		comodo = (F( quadroF+"001006"+"00000001") + F( quadroF+"001007"+"00000001") - F( quadroF+"001008"+"00000001") ); 
		if ( comodo < 0 ) comodo = 0;

		inserisciCampo(codice,comodo);
		if (F(codice)!=comodo) rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"1018",codice,F(codice),comodo);

		return Math.max(rc, d.restituisciRC());
	}	

	/** **********************************************************************
	 * Calcola il contributo del 3% sulla parte del reddito complessivo lordo
	 * eccedente 300000 e la sua ripartizione tra importo da non versare e
	 * importo da trattenere.
	 * 
	 * @param i
	 *            colonna del quadro PL (1 o 2)
	 * @return rc
	 *********************************************************************** */
	private int liquidaPL_Contributo(int i) {

		int rc = 0;
		String PLcontributo="";
		String colonna = Util.formNum(3, i);
		String quadroC = (i == 1) ? "CD" : "CC";
		float comodo = 0;
		float RedditoComplessivoLordo = 0;
		float BaseImponibileContributo = 0;
		float ContributoDovuto = 0;
		float ContributoDebito = 0;
		if (i == 1) {
			PLcontributo = "PL102";
		} else {
			PLcontributo = "PL122";
		}
		RedditoComplessivoLordo = F("PL011"
				+ colonna + "00000001") + F(quadroC
						+ "015002" + "00000001");

		if (RedditoComplessivoLordo > 300000) {

			if (F(quadroC + "015001" + "00000001") <= 300000) {

				BaseImponibileContributo = RedditoComplessivoLordo - 300000;

			} else {
				BaseImponibileContributo = RedditoComplessivoLordo
						- F(quadroC + "015001" + "00000001");
			}

			ContributoDovuto = Math.round(BaseImponibileContributo * 0.03f);

			ContributoDebito = ContributoDovuto
					- F(quadroC + "015002" + "00000001");

		}
		String codice = "PL083" + colonna + "00000001";
		comodo = BaseImponibileContributo;
		inserisciCampo(codice , comodo);		
		if (F(codice) != comodo) {
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice,
					F(codice), comodo);
		}
		codice = "PL084" + colonna + "00000001";
		comodo = ContributoDovuto;
		inserisciCampo(codice , comodo);	
		if (F(codice) != comodo) {
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice,
					F(codice), comodo);
		}
		codice =  "PL085" + colonna + "00000001";
		comodo= F(quadroC + "015002" + "00000001");
		inserisciCampo(codice, comodo);	
		if (F(codice) != comodo) {
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice,
					F(codice), comodo);
		}

		float NonVersare = 0;
		float daTrattenere = 0;

		if (ContributoDebito <= 12) {
			NonVersare = ContributoDebito;
			daTrattenere = 0;
		} else {
			NonVersare = 0;
			daTrattenere = ContributoDebito;
		}

		codice = PLcontributo + "005" + "00000001";
		inserisciCampo(codice , NonVersare);	
		if (F(codice) != NonVersare) {
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice,
					F(codice), NonVersare);
		}

		codice = PLcontributo + "006" + "00000001";
		inserisciCampo(codice, daTrattenere);	
		if (F(codice) != daTrattenere) {
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice,
					F(codice), daTrattenere);
		}

		return Math.max(rc,d.restituisciRC());
	}

	// **************************************************
	// PLQuadro_Acconti
	// **************************************************

	/** **********************************************************************
	 * Aiuta a calcolare il totale degli acconti del quadro PL.
	 * 
	 * @return rc
	 *********************************************************************** */
	private int liquidaPL_Acconti() {
		int rc = 0;
		// ACCONTO DEL DICHIARANTE ...

		// ... PRIMA RATA
		String codice= "PL09400600000001";
		long comodo[]=liquidaAcconto(0,1);		
		inserisciCampo(codice, comodo[0]);	
		if(Math.abs(F(codice) - comodo[0])>comodo[1]) {
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018",
					codice,F(codice), comodo[0]);
		}

		// .... SECONDA RATA
		codice= "PL09500600000001";
		comodo=liquidaAcconto(1,1);	
		inserisciCampo(codice, comodo[0]);		
		if(Math.abs(F(codice) - comodo[0])>comodo[1]) {
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018",
					codice,F(codice), comodo[0]);
		}

		// ACCONTO DEL CONIUGE ...

		// .... PRIMA RATA
		codice= "PL11400600000001";
		comodo=liquidaAcconto(0,2);	
		inserisciCampo(codice, comodo[0]);			
		if(Math.abs(F(codice) - comodo[0])>comodo[1]){
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018",
					codice,F(codice), comodo[0]);
		}

		// .... SECONDA RATA
		codice= "PL11500600000001";
		comodo=liquidaAcconto(1,2);	
		inserisciCampo(codice, comodo[0]);	
		if(Math.abs(F(codice) - comodo[0])>comodo[1]){
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018",
					codice,F(codice), comodo[0]);
		}

		return rc;
	}

	/** **********************************************************************
	 * Calcola una rata d'acconto con la tolleranza ammessa nel confronto.
	 * 
	 * @param rata
	 *            0 prima rata, 1 seconda rata
	 * @param tipo
	 *            1 dichiarante, 2 coniuge
	 * @return importo della rata e tolleranza
	 *********************************************************************** */
	private long[] liquidaAcconto(int rata,int tipo) {
		float accontoTotDic = 0;
		float accontoTotCon = 0;
		float accontoTot = 0;
		long out[][]=new long[][]{
				new long[2],   // prima rata
				new long[2]    // seconda rata
		};
		int tolleranzaDic=1;
		int tolleranzaCon=1;
		long rataPiuTolleranza[]=new long[2];
		float diffDichiarante = F("PL05700100000001");
		float diffConiuge = F("PL05700200000001");
		float minoreAccontoDich = F("PL05700100000001");
		float minoreAccontoCon = F("PL05700200000001");
		
		if (diffDichiarante > 0 && diffConiuge > 0) {
			accontoTotDic = (diffDichiarante >= 52) ? diffDichiarante * 0.96f : 0;
			accontoTotCon = (diffConiuge >= 52) ? diffConiuge * 0.96f : 0;
			// Nessun acconto se indicato nella prima colonna del rigo 6
			if (F("FD00600100000001") == 1) {
				accontoTotDic = 0;
			}
			if (F("FC00600100000001") == 1) {
				accontoTotCon = 0;
			}
			if (F("FD00600200000001") >= 51) {
				accontoTotDic = Math.min(accontoTotDic, F("FD00600200000001"));
				// Le rate si calcolano sul minore tra la differenza e l'importo indicato
				if (diffDichiarante <= F("FD00600200000001")) {
					minoreAccontoDich = diffDichiarante;
				} else {
					minoreAccontoDich = F("FD00600200000001") * 1.0416666f; 
				}
			}
			if (F("FC00600200000001") >= 51) {
				accontoTotCon = Math.min(accontoTotCon, F("FC00600200000001"));
				// Le rate si calcolano sul minore tra la differenza e l'importo indicato
				if (diffConiuge <= F("FC00600200000001")) {
					minoreAccontoCon = diffConiuge;
				} else {
					minoreAccontoCon = F("FC00600200000001") * 1.0416666f; 
				}
			}
			if (accontoTotDic < 257.52f) {
				out[0][0]=0;
				out[1][0]=Math.round(accontoTotDic);
			} else {
				out[0][0]=Math.round(0.396*minoreAccontoDich);
				out[1][0]=Math.round(0.564*minoreAccontoDich);
			}		
			if (accontoTotCon < 257.52f) {
				out[0][1]=0;
				out[1][1]=Math.round(accontoTotCon);
			} else {
				out[0][1]=Math.round(0.396*minoreAccontoCon);
				out[1][1]=Math.round(0.564*minoreAccontoCon);
			}
			
			// Solo uno dei due ha una differenza positiva
		} else if ((diffDichiarante > 0 && diffConiuge <= 0) || (diffDichiarante <= 0 && diffConiuge > 0)) {							
				float totRigoDifferenza = diffDichiarante + diffConiuge;
				float minoreAcconto = totRigoDifferenza;
				accontoTot = (totRigoDifferenza >= 52) ? totRigoDifferenza * 0.96f : 0;
				if (diffDichiarante > 0) {
					// Nessun acconto se indicato nella prima colonna del rigo 6
					if (F("FD00600100000001") == 1) {
						accontoTot = 0;
					}
					if (F("FD00600200000001") >= 51) {
						accontoTot = Math.min(accontoTot, F("FD00600200000001"));
						// Le rate si calcolano sul minore tra la differenza e l'importo indicato
						if (totRigoDifferenza <= F("FD00600200000001")) {
							minoreAcconto = totRigoDifferenza;
						} else {
							minoreAcconto = F("FD00600200000001") * 1.0416666f; 
						}
					}
					if (accontoTot < 257.52f) {
						out[0][0]=0;
						out[1][0]=Math.round(accontoTot);
					} else {
						out[0][0]=Math.round(0.396*minoreAcconto);
						out[1][0]=Math.round(0.564*minoreAcconto);					
					}
				}		
				if (diffConiuge > 0) {
					// Nessun acconto se indicato nella prima colonna del rigo 6
					if (F("FC00600100000001") == 1) {
						accontoTot = 0;
					}
					if (F("FC00600200000001") >= 51) {
						accontoTot = Math.min(accontoTot, F("FC00600200000001"));
						// Le rate si calcolano sul minore tra la differenza e l'importo indicato
						if (totRigoDifferenza <= F("FC00600200000001")) {
							minoreAcconto = totRigoDifferenza;
						} else {
							minoreAcconto = F("FC00600200000001") * 1.0416666f; 
						}
					}
					if (accontoTot < 257.52f) {
						out[0][1]=0;
						out[1][1]=Math.round(accontoTot);
					} else {
						out[0][1]=Math.round(0.396*minoreAcconto);
						out[1][1]=Math.round(0.564*minoreAcconto);					
					}
				}			
		}
		if ( accontoTotDic==0 && accontoTot==0) {
			tolleranzaDic=0;
		}
		if ( accontoTotCon==0 && accontoTot==0) {
			tolleranzaCon=0;
		}
		rataPiuTolleranza[0]=out[rata][tipo-1];
		rataPiuTolleranza[1]=(tipo == 1)? tolleranzaDic:tolleranzaCon;
		return rataPiuTolleranza;
	}

	// **************************************************
	//   RICALCOLO ADDIZIONALI
	// **************************************************

	/** **********************************************************************
	 * Ricalcola le addizionali regionali e comunali
	 * 
	 * @param i colonna del quadro PL
	 *********************************************************************** */
	private void liquidaPL_CalcoloAddizionali(int i) {
		SezioneAddizionaliRegionaleComunale sarc=new SezioneAddizionaliRegionaleComunale(d, doc,"PL",71, i);
		sarc.liquida();
	}

	private int liquidaPL_CalcoloIRPEF_AltriDati(int i) {
		int rc = 0;
    	String colonna=Util.formNum(3, i);
    	float comodo=0.0f;
    	long comodoLong=0L;
       	float[] comodo3={0.0f,0.0f,0.0f};
    	String XD=i==1?"XD":"YD";
		String XC=i==1?"XC":"YC";
		String quadroFAC=i==1?"PD":"PC";
		String quadroC=i==1?"CD":"CC";
		String quadroE=i==1?"ED":"EC";
		String quadroF=i==1?"FD":"FC";
		String quadroG=i==1?"GD":"GC";
		int indmod;
		String modulo;

    	String codice="PL011"+colonna;
    	comodoLong=liquidaPL11(colonna);
    	inserisciCampo("PL01100100000001", liquidaPL11("001"));
    	inserisciCampo("PL01100200000001", liquidaPL11("002"));
    	if (L(codice+"00000001")!=comodoLong)
   			rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"1018",codice,L(codice+"00000001"),comodoLong);
    	
    	codice="PL137"+colonna;
    	String RigoCedolare21="",RigoCedolare19="";
    	if (colonna.equals("001")) {
    		RigoCedolare21="A01";
    		RigoCedolare19="B01";
    	} else {
    		RigoCedolare21="A02";
    		RigoCedolare19="B02";
    	}
    	comodo=F("PL011"+colonna+"00000001")
    		  +F("PL006"+RigoCedolare21+"00000001")
    		  +F("PL006"+RigoCedolare19+"00000001");
		inserisciCampo(codice+"00000001",comodo);
   		if (F(codice+"00000001")!=comodo)
   			rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"1018",codice,F(codice+"00000001"),comodo);
    	
    	/*
    	 * CONTINUA CALCOLO IRPEF
    	*************************/
        rc=Util.aggRc(rc,liquidaPL_DeduzioneAbitazionePrincipale(colonna));
        rc=Util.aggRc(rc,liquidaPL_Contributo(i));

    	codice="PL013"+colonna;
    	comodo=liquidaPL13(colonna);
    	inserisciCampo(codice+"00000001",comodo);
   		if (Math.abs(F(codice+"00000001")-comodo)>1)
   			rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"1018",codice,F(codice+"00000001"),comodo);

    	codice="PL014"+colonna+"00000001";
    	comodo=F("PL011"+colonna+"00000001")-F("PL012"+colonna+"00000001")-F("PL013"+colonna+"00000001");
        if (comodo<0) comodo=0;
        inserisciCampo(codice,comodo);
        if (F(codice)!=comodo)
			rc=d.DIA(rc,16,codFiscDichiarante,"2118",codice,F(codice),comodo);

        codice="PL015"+colonna;
        comodo=F(XD+"001003"+"00000001");
		if (F(codice+"00000001")!=comodo)
			rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"1018",codice,F(codice+"00000001"),comodo);

		float frazioneGiorniPensioni=I(quadroC+"004002"+"00000001")>0?I(quadroC+"004002"+"00000001")/365.0f:0;
        ImpostaLorda il=new ImpostaLorda(d,this.doc,"PL",16,i
        		,F("PL001"+colonna+"00000001")+F("PL002"+colonna+"00000001")
        		,F("PL003"+colonna+"00000001")
        		,F("PL006"+colonna+"00000001")
        		,F("PL011"+colonna+"00000001")
        		,F("PL012"+colonna+"00000001")
        		,F("PL014"+colonna+"00000001")
        		,comodo
        		,F(XC+"005004"+"00000001")
        		,I(quadroC+"004002"+"00000001")
        		);
        il.liquida();
        
        // reddito della colonna dell'altro dichiarante
        float redditoComplessivo=F("PL137"+Util.formNum(3, 2-i+1)+"00000001");
        long redditoDiRiferimento=L("PL137"+colonna+"00000001")-L("PL012"+colonna+"00000001");
        
        codice="PL021"+colonna;
        FamiliariAcarico fac=new FamiliariAcarico(d,this.doc,quadroFAC,"",true,redditoDiRiferimento);
        long detrazioneConiugeAcarico=fac.calcolaDetrazioneConiuge();
        if (redditoComplessivo>2841) detrazioneConiugeAcarico=0;
        inserisciCampo(codice+"00000001",detrazioneConiugeAcarico);
		if (Math.abs(L(codice+"00000001")-detrazioneConiugeAcarico)>1)
			rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"1018",codice,L(codice+"00000001"),detrazioneConiugeAcarico);
		
		if (i==1 && L(codice+"00000001")>0 && L("PL02100200000001")>0) 
	   		rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"2708",codice,"","");
		
        codice="PL022"+colonna;
        long[] detrFigliAcarico=fac.calcolaDetrazioneFigli();
        inserisciCampo(codice+"00000001",detrFigliAcarico[0]);
		if (Math.abs(detrFigliAcarico[0]-L(codice+"00000001"))>2)
			rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"1018",codice,L(codice+"00000001"),detrFigliAcarico[0]);

		codice="PL023"+colonna;
        inserisciCampo(codice+"00000001",detrFigliAcarico[1]);
		if (Math.abs(detrFigliAcarico[1]-L(codice+"00000001"))>1)
			rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"1018",codice,L(codice+"00000001"),detrFigliAcarico[1]);

		codice="PL024"+colonna;
		long detrAltri=fac.calcolaDetrazioneAltri();
        inserisciCampo(codice+"00000001",detrAltri);
		if (Math.abs(detrAltri-L(codice+"00000001"))>2)
			rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"1018",codice,L(codice+"00000001"),detrAltri);

        boolean LSU_concorre=L(XC+"005001"+"00000001")!=1?true:false;
        DetrazioniLavoro dl=new DetrazioniLavoro(this.d,this.doc,"PL",25,redditoDiRiferimento
        			,quadroC,1,3,6,8,BS(i==1?21:87),LSU_concorre,this.verificaCondizionePerDetrazioneAltriRedditi(i),i);
        dl.liquida();

    	comodo3=liquidaPL28(colonna);
        codice="PL028"+colonna;
        inserisciCampo(codice+"00000001",comodo3[0]);
   		if (Math.abs(F(codice+"00000001")-comodo3[0])>3)
   			rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"1018",codice,F(codice+"00000001"),comodo3[0]);

        codice="PL136"+colonna;
        inserisciCampo(codice+"00000001",comodo3[1]);
   		if (F(codice+"00000001")!=comodo3[1])
   			rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"1018",codice,F(codice+"00000001"),comodo3[1]);


   		if (F(quadroE+"000000"+"00000001")!=0 && comodo3[2]==0)
   			rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"2961",quadroE+"000000"+"00000001","","");

        
        comodo=liquidaPL29(colonna);
        codice="PL029"+colonna;
        inserisciCampo(codice+"00000001",comodo);
   		if (Math.abs(F(codice+"00000001")-comodo)>varGlob.ricavaImporto("tolleranzapl019"+colonna))
   			rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"1018",codice,F(codice+"00000001"),comodo);

   		int numMaxMod=0,totDetraz55=0;
   		numMaxMod=dich.maxModuliDaQuadro(quadroE);
   		SezioneSpeseRiqualificazioneEnergetica sezioneSpeseRiqEnerg=new SezioneSpeseRiqualificazioneEnergetica(d,doc,quadroE,numMaxMod,61,true);
   		sezioneSpeseRiqEnerg.liquida();
   		// detrazione del 55% sulla rata
   		totDetraz55=Math.round(sezioneSpeseRiqEnerg.getImportoRata()*(float)0.55);
        codice="PL030"+colonna;
        inserisciCampo(codice+"00000001",totDetraz55);
   		if (Math.abs(totDetraz55-I(codice+"00000001"))>4)
   			rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"1018",codice+"00000001",I(codice+"00000001"),totDetraz55);


        codice="PL031"+colonna;
        CanoniDiLocazione cl=new CanoniDiLocazione(d,this.doc,quadroE,71,72);
        comodo=cl.calcolaDetrazioni("PL137"+colonna+"00000001");
        inserisciCampo(codice+"00000001",comodo);
   		if (Math.abs(I(codice+"00000001")-Math.round(comodo))>4)
   			rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"1018",codice,I(codice+"00000001"),Math.round(comodo));

        comodo=liquidaPL32(colonna);
        codice="PL032"+colonna;
        inserisciCampo(codice+"00000001",comodo);
   		if (Math.abs(F(codice+"00000001")-comodo)>1)
   			rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"1018",codice,F(codice+"00000001"),comodo);

        comodo=Math.min(F(quadroC+"014001"+"00000001"),142);
        codice="PL033"+colonna;
        inserisciCampo(codice+"00000001",comodo);
   		if (F(codice+"00000001")!=comodo)
   			rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"1018",codice,F(codice+"00000001"),comodo);

        float[] comodo2={0.0f,0.0f};
        codice="PL034"+colonna+"00000001";
        comodo=F(quadroG+"001001"+"00000001")+F(quadroG+"001002"+"00000001")-F(quadroG+"001003"+"00000001");
        if (comodo<0) comodo=0;
        inserisciCampo(codice,comodo);
        if (F(codice)>comodo)
			rc=d.DIA(rc,16,codFiscDichiarante,"1027",codice,F(codice),comodo);
        comodo2=liquidaPL34_PL131_All(colonna);
		inserisciCampo(codice,comodo2[0]);
  		if (F(codice)!=comodo2[0])
			rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"2118",codice,F(codice),comodo2[0]);
  		codice="PL131"+colonna+"00000001";
  		inserisciCampo(codice,comodo2[1]);
  		if (F(codice)!=comodo2[1])
  			rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"2118",codice,F(codice),comodo2[1]);

        codice="PL035"+colonna+"00000001";
        comodo=F(quadroG+"007001"+"00000001")-F(quadroG+"007002"+"00000001");
        if (comodo<0) comodo=0;
        if (F(codice)>comodo)
			rc=d.DIA(rc,16,codFiscDichiarante,"1027",codice,F(codice),comodo);
        comodo2=liquidaPL35_PL132_All(colonna);
		inserisciCampo(codice,comodo2[0]);
  		if (F(codice)!=comodo2[0])
			rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"2118",codice,F(codice),comodo2[0]);
  		codice="PL132"+colonna+"00000001";
  		inserisciCampo(codice,comodo2[1]);
  		if (F(codice)!=comodo2[1])
  			rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"2118",codice,F(codice),comodo2[1]);

  		comodo2=liquidaPL36_PL134_All(colonna);
		codice="PL036"+colonna+"00000001";
  		inserisciCampo(codice,comodo2[0]);
		if (F(codice)!=comodo2[0])
			rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"2118",codice,F(codice),comodo2[0]);
		codice="PL134"+colonna+"00000001";
		inserisciCampo(codice,comodo2[1]);
  		if (F(codice)!=comodo2[1])
  			rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"2118",codice,F(codice),comodo2[1]);

  		comodo2=liquidaPL37_PL135_All(colonna);
  		codice="PL037"+colonna+"00000001";
  		inserisciCampo(codice,comodo2[0]);
  		if (F(codice)!=comodo2[0])
  			rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"2118",codice,F(codice),comodo2[0]);

  		codice="PL135"+colonna+"00000001";
  		inserisciCampo(codice,comodo2[1]);
  		if (F(codice)!=comodo2[1])
  			rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"2118",codice,F(codice),comodo2[1]);


  		codice="PL038"+colonna+"00000001";
  		inserisciCampo(codice,totDetrCred(colonna));
  		if (F(codice)!=totDetrCred(colonna))
  			rc=d.DIA(rc,16,codFiscDichiarante,"2836",codice,F(codice),totDetrCred(colonna));

  		codice="PL051"+colonna+"00000001";
        long impostaNetta=L("PL016"+colonna+"00000001")-L("PL038"+colonna+"00000001");
        impostaNetta=impostaNetta<0?0:impostaNetta;
        inserisciCampo(codice,impostaNetta);
  		if (L(codice)!=impostaNetta)
			rc=d.DIA(rc,16,codFiscDichiarante,"1018",codice,F(codice),impostaNetta);

  		numMaxMod=dich.maxModuliDaQuadro(quadroG);
  		int totCreditoAbruzzoAltri=0,rate;
		for (indmod=1;indmod<=numMaxMod;indmod++) {
			modulo=mod(indmod);
			if ((rate=I(quadroG+"006004"+modulo))==5 || rate==10) {
	   			totCreditoAbruzzoAltri+=Math.round(F(quadroG+"006005"+modulo)/rate);
				}
			}
        comodo=Math.min(totCreditoAbruzzoAltri,I("PL051"+colonna+"00000001"));
        
        int tolleranza=0;
        tolleranza=totCreditoAbruzzoAltri>I("PL051"+colonna+"00000001")?0:numMaxMod;	    
		codice="PL052"+colonna+"00000001";
        inserisciCampo(codice,comodo);
        if (I(codice)<comodo) tolleranza+=1;
		if (Math.abs(I(codice)-comodo)>tolleranza)
			rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"1018",codice,F(codice),comodo);
		
		numMaxMod=dich.maxModuliDaQuadro(quadroG);
		int totCreditoAbruzzoCasa=0;
		for (indmod=1;indmod<=numMaxMod;indmod++) {
			modulo=mod(indmod);
				totCreditoAbruzzoCasa+=Math.round(F(quadroG+"005003"+modulo)/20);
		}
		totCreditoAbruzzoCasa+=F(quadroG+"005004"+"00000001");
		// la parte di credito che eccede la capienza passa in PL133
		int PL053,PL133,capienza=I("PL051"+colonna+"00000001")-I("PL052"+colonna+"00000001"),tolleranza053,tolleranza133;
        tolleranza053=tolleranza133=numMaxMod;
		if (capienza<0) capienza=0;
		if (capienza>=totCreditoAbruzzoCasa) {
			PL053=totCreditoAbruzzoCasa;
			PL133=0;
			tolleranza133=0;
		} else {
			PL053=capienza;
			PL133=totCreditoAbruzzoCasa-capienza;
			tolleranza053=0;
		}
		if (PL133<0) PL133=0;
		codice="PL053"+colonna+"00000001";
		inserisciCampo(codice,PL053);
        if (Math.abs(I(codice)-PL053)>tolleranza053)
        	rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"1018",codice,F(codice),PL053);

		codice="PL133"+colonna+"00000001";
		inserisciCampo(codice,PL133);
        if (Math.abs(I(codice)-PL133)>tolleranza133)
        	rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"1018",codice,F(codice),PL133);

        rc=Util.aggRc(rc,liquidaPL54(colonna));

		inserisciCampo("PL055"+colonna+"00000001",F(quadroG+"002001"+"00000001"));
		if (F("PL055"+colonna+"00000001")!=F(quadroG+"002001"+"00000001"))
			rc=d.DIA(rc,16,codFiscDichiarante,"1017","PL055"+colonna+"00000001",F("PL055"+colonna+"00000001"),F(quadroG+"002001"+"00000001"));

		codice="PL056"+colonna;
		comodo=liquidaPL56(colonna);
        inserisciCampo(codice+"00000001",comodo);
   		if (Math.abs(F(codice+"00000001")-comodo)>1)
   			rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"1018",codice,F(codice+"00000001"),comodo);

        codice="PL057"+colonna;
        comodo=F("PL051"+colonna+"00000001")-(F("PL052"+colonna+"00000001")+F("PL053"+colonna+"00000001")+F("PL054"+colonna+"00000001")+F("PL055"+colonna+"00000001")+F("PL056"+colonna+"00000001")+calcolaResiduoDetrazioniRigo31(i)[0]+calcolaResiduoDetrazioniRigoFigliAcarico(i));
        inserisciCampo(codice+"00000001",comodo);
   		if (F(codice+"00000001")!=comodo) 
   			rc=d.DIA(rc,16,codFiscDichiarante,"1018",codice+"00000001",F(codice+"00000001"),comodo);
   		
   		if (i==2) inserisciCampo("PL05700300000001",I("PL05700100000001")+I("PL05700200000001"));

   		
   		codice="PL058"+colonna;
		comodo=F(quadroF+"003001"+"00000001")-F(quadroF+"003002"+"00000001")+(F(quadroF+"003003"+"00000001")-F(quadroF+"003004"+"00000001"));
		inserisciCampo(codice+"00000001",comodo);
   		if (F(codice+"00000001")!=comodo)
   			rc=d.DIA(rc,16,codFiscDichiarante,"1018",codice+"00000001",F(codice+"00000001"),comodo);
        
        codice="PL059"+colonna;
        comodo=F(quadroF+"001001"+"00000001")+F(quadroF+"001002"+"00000001")-F(quadroF+"001003"+"00000001");
        comodo=comodo<0?0:comodo;
        inserisciCampo(codice+"00000001",comodo);
   		if (F(codice+"00000001")!=comodo)
   			rc=d.DIA(rc,16,codFiscDichiarante,"1018",codice+"00000001",F(codice+"00000001"),comodo);
        
        codice="PL060"+colonna;
        comodo=F(quadroF+"012001"+"00000001")+F(quadroF+"012002"+"00000001");
        
        inserisciCampo(codice+"00000001",comodo);
   		if (F(codice+"00000001")!=comodo)
   			rc=d.DIA(rc,16,codFiscDichiarante,"1018",codice+"00000001",F(codice+"00000001"),comodo);

        if (d.getInf().ASSISTENZA) {
			this.liquidaPLAssistenzaCreditiEsteri("001");
			this.liquidaPLAssistenzaCreditiEsteri("002");
        }

        rc=Util.aggRc(rc,liquidaPL_Crediti_Esteri(colonna));
		
		return Math.max(rc,d.restituisciRC());
	}

	/**
	 * Riporta nei campi PL16 gli importi dei righi PL09 e PL11 con i relativi
	 * totali, poi la regione e il codice catastale del comune, segnalando ogni
	 * differenza rispetto ai valori dichiarati.
	 * 
	 * @return il codice di gravità risultante
	 */
	@SuppressWarnings("unused")
	private int liquidaPL_ICI(int i) {
		int rc = 0;
		String codice = "PL16100200000001";
		float comodo = F("PL09100300000001");
		int rcAppo = 16;
		inserisciCampo(codice, comodo);
		if (F(codice) != comodo)
			rc = d.DIA(rc, rcAppo, codFiscDichiarante, "1017", codice, F(codice), comodo);

		codice = "PL16200200000001";
		comodo = F("PL09200300000001");
		inserisciCampo(codice, comodo);
		if (F(codice) != comodo)
			rc = d.DIA(rc, rcAppo, codFiscDichiarante, "1017", codice, F(codice), comodo);

		codice = "PL16300200000001";
		comodo = F("PL09300300000001");
		inserisciCampo(codice, comodo);
		if (F(codice) != comodo)
			rc = d.DIA(rc, rcAppo, codFiscDichiarante, "1017", codice, F(codice), comodo);

		codice = "PL16400200000001";
		comodo = F("PL09900300000001");
		inserisciCampo(codice, comodo);
		if (F(codice) != comodo)
			rc = d.DIA(rc, rcAppo, codFiscDichiarante, "1017", codice, F(codice), comodo);

		codice = "PL16100400000001";
		comodo = F("PL11100300000001");
		inserisciCampo(codice, comodo);
		if (F(codice) != comodo)
			rc = d.DIA(rc, rcAppo, codFiscDichiarante, "1017", codice, F(codice), comodo);

		codice = "PL16200400000001";
		comodo = F("PL11200300000001");
		inserisciCampo(codice, comodo);
		if (F(codice) != comodo)
			rc = d.DIA(rc, rcAppo, codFiscDichiarante, "1017", codice, F(codice), comodo);

		codice = "PL16300400000001";
		comodo = F("PL11300300000001");
		inserisciCampo(codice, comodo);
		if (F(codice) != comodo)
			rc = d.DIA(rc, rcAppo, codFiscDichiarante, "1017", codice, F(codice), comodo);

		codice = "PL16400400000001";
		comodo = F("PL11900300000001");
		inserisciCampo(codice, comodo);
		if (F(codice) != comodo)
			rc = d.DIA(rc, rcAppo, codFiscDichiarante, "1017", codice, F(codice), comodo);

		comodo = F("PL09100300000001") + F("PL09200300000001") + F("PL09300300000001")
				+ F("PL09900300000001");
		codice = "PL16500200000001";
		inserisciCampo(codice, comodo);
		if (F(codice) != comodo)
			rc = d.DIA(rc, rcAppo, codFiscDichiarante, "1018", codice, F(codice), comodo);

		comodo = F("PL11100300000001") + F("PL11200300000001") + F("PL11300300000001")
				+ F("PL11900300000001");
		codice = "PL16500400000001";
		inserisciCampo(codice, comodo);
		if (F(codice) != comodo)
			rc = d.DIA(rc, rcAppo, codFiscDichiarante, "1018", codice, F(codice), comodo);

		String cod_cat_regionale = BS(34), cod_cat_comunale = BS(30), regione = "Non indicata";
		if (cod_cat_regionale.trim().length() != 0)
			regione = ComuniProvincia.getRegDaCodCat(cod_cat_regionale);
		else if (cod_cat_comunale.trim().length() != 0)
			regione = ComuniProvincia.getRegDaCodCat(cod_cat_comunale);
		if (dich.esisteCampo("PL16200100000001") || F("PL16200200000001") != 0) {
			inserisciCampo("PL16200100000001", regione);
			if (!regione.equals(S("PL16200100000001")))
				rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "2221", "PL16200100000001",
						S("PL16200100000001"), regione);
		}
		if (dich.esisteCampo("PL16300100000001") || F("PL16300200000001") != 0) {
			inserisciCampo("PL16300100000001", cod_cat_comunale);
			if (!cod_cat_comunale.equals(S("PL16300100000001")))
				rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "2222", "PL16300100000001",
						S("PL16300100000001"), cod_cat_comunale);
		}
		cod_cat_regionale = BS(100);
		cod_cat_comunale = BS(96);
		if (!Util.isNonValorizzato(BS(100))) {
			regione = ComuniProvincia.getRegDaCodCat(cod_cat_regionale);
			if (dich.esisteCampo("PL16200300000001") || F("PL16200400000001") != 0) {
				inserisciCampo("PL16200300000001", regione);
				if (!regione.equals(S("PL16200300000001")))
					rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "2221",
							"PL16200300000001", S("PL16200300000001"), regione);
			}
			if (dich.esisteCampo("PL16300300000001") || F("PL16300400000001") != 0) {
				inserisciCampo("PL16300300000001", cod_cat_comunale);
				if (!cod_cat_comunale.equals(S("PL16300300000001")))
					rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "2222",
							"PL16300300000001", S("PL16300300000001"), cod_cat_comunale);
			}
		}
		return rc;
	}

	private int liquidaPL_Imposte(int indcol) {

		int rc = 0;
		float comodo = 0;
		float F13_2008 = 0;
		float F13_2009 = 0;

		String col = Util.formNum(3, indcol);

		int primaRiga = 0;
		int rigaRimborso = 0;

		String quadroC = "";
		String quadroF = "";
		String facNome = "PL";

		int numMaxMod = 0;
		float TotaleRimborso = 0;



		if (indcol == 1) {
			primaRiga = 91;
			quadroC = "CD";
			quadroF = "FD";
		}
		else {
			primaRiga = 111;
			quadroC = "CC";
			quadroF = "FC";
		}

		float daNonRimborsare = 0;
		float aCredito = 0;
		float daNonVersare = 0;
		float daTrattenere = 0;

		int contatore = 0;

		// Nel rigo puo' essere valorizzato al piu' uno dei campi 1, 2, 5, 6
		if (F(facNome + Util.formNum(3, primaRiga) + "001" + "00000001") != 0) {
			contatore++;
		}
		if (F(facNome + Util.formNum(3, primaRiga) + "002" + "00000001") != 0) {
			contatore++;
		}
		if (F(facNome + Util.formNum(3, primaRiga) + "005" + "00000001") != 0) {
			contatore++;
		}
		if (F(facNome + Util.formNum(3, primaRiga) + "006" + "00000001") != 0) {
			contatore++;
		}
		if (contatore > 1) {
			rc = d.DIA(rc, 16, codFiscDichiarante, "2219",
					facNome + Util.formNum(3, primaRiga), "", "");
		}

		String codice = facNome + Util.formNum(3, primaRiga) + "001" + "00000001";
		comodo = liquidaIRPEF(1, indcol);
		inserisciCampo(codice, comodo);
		if (F(codice) != comodo) {
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice, F(codice), comodo);
		}
		if (F(codice) > 12) {
			rc = d.DIA(rc, 16, codFiscDichiarante, "2217", codice, F(codice), "");
		}

		codice = facNome + Util.formNum(3, primaRiga) + "002" + "00000001";
		comodo = liquidaIRPEF(2, indcol);
		inserisciCampo(codice, comodo);
		if (F(codice) != comodo) {
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice, F(codice), comodo);
		}
		if (F(codice) > 0 && F(codice) < 13) {
			rc = d.DIA(rc, 16, codFiscDichiarante, "2218", codice, F(codice), "");
		}
		comodo = F(facNome + Util.formNum(3, primaRiga) + "003" + "00000001")
				+ F(facNome + Util.formNum(3, primaRiga) + "004" + "00000001");
		if (!d.getInf().ASSISTENZA && F(codice) != comodo) {
			rc = d.DIA(rc, 16, codFiscDichiarante, "1018", codice, F(codice), comodo);
		}
		codice = facNome + Util.formNum(3, primaRiga) + "005" + "00000001";
		comodo = liquidaIRPEF(5, indcol);
		inserisciCampo(codice, comodo);
		if (F(codice) != comodo) {
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice, F(codice), comodo);
		}
		if (F(codice) > 12) {
			rc = d.DIA(rc, 16, codFiscDichiarante, "2217", codice, F(codice), "");
		}

		codice = facNome + Util.formNum(3, primaRiga) + "006" + "00000001";
		comodo = liquidaIRPEF(6, indcol);
		inserisciCampo(codice, comodo);
		if (F(codice) != comodo) {
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice, F(codice), comodo);
		}
		if (F(codice) > 0 && F(codice) < 13) {
			rc = d.DIA(rc, 16, codFiscDichiarante, "2218", codice, F(codice), "");
			}


		contatore = 0;
		// Nel rigo puo' essere valorizzato al piu' uno dei campi 1, 2, 5, 6
		if (F(facNome + Util.formNum(3, primaRiga+1 ) + "001" + "00000001") != 0) {
			contatore++;
		}
		if (F(facNome + Util.formNum(3, primaRiga+1 ) + "002" + "00000001") != 0) {
			contatore++;
		}
		if (F(facNome + Util.formNum(3, primaRiga+1 ) + "005" + "00000001") != 0) {
			contatore++;
		}
		if (F(facNome + Util.formNum(3, primaRiga+1 ) + "006" + "00000001") != 0) {
			contatore++;
		}
		if (contatore > 1) {
			rc = d.DIA(rc, 16, codFiscDichiarante, "2219",
					facNome + Util.formNum(3, primaRiga+1 ), "", "");
		}

		daNonRimborsare = 0;
		aCredito = 0;
		daNonVersare = 0;
		daTrattenere = 0;
		codice = facNome + Util.formNum(3, primaRiga + 1) + "001" + "00000001";
		comodo = liquidaAddizionaleRegionaleIRPEF(1, indcol);
		inserisciCampo(codice, comodo);
		if (F(codice) != comodo) {
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice, F(codice), comodo);
		}
		if (F(codice) > 12) {
			rc = d.DIA(rc, 16, codFiscDichiarante, "2217", codice, F(codice), "");
		}

		codice = facNome + Util.formNum(3, primaRiga + 1) + "002" + "00000001";
		comodo = liquidaAddizionaleRegionaleIRPEF(2, indcol);
		inserisciCampo(codice, comodo);
		if (F(codice) != comodo) {
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice, F(codice), comodo);
		}
		if (F(codice) > 0 && F(codice) < 13) {
			rc = d.DIA(rc, 16, codFiscDichiarante, "2218", codice, F(codice), "");
		}
		comodo = F(facNome + Util.formNum(3, primaRiga + 1) + "003" + "00000001")
				+ F(facNome + Util.formNum(3, primaRiga + 1) + "004" + "00000001");
		if (!d.getInf().ASSISTENZA && F(codice) != comodo) {
			rc = d.DIA(rc, 16, codFiscDichiarante, "1018", codice, F(codice), comodo);
		}

		codice = facNome + Util.formNum(3, primaRiga + 1) + "005" + "00000001";
		comodo = liquidaAddizionaleRegionaleIRPEF(5, indcol);
		inserisciCampo(codice, comodo);
		if (F(codice) != comodo) {
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice, F(codice), comodo);
		}
		if (F(codice) > 12) {
			rc = d.DIA(rc, 16, codFiscDichiarante, "2217", codice, F(codice), "");
		}

		codice = facNome + Util.formNum(3, primaRiga + 1) + "006" + "00000001";
		comodo = liquidaAddizionaleRegionaleIRPEF(6, indcol);
		inserisciCampo(codice, comodo);
		if (F(codice) != comodo) {
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice, F(codice), comodo);
		}
		if (F(codice) > 0 && F(codice) < 13) {
			rc = d.DIA(rc, 16, codFiscDichiarante, "2218", codice, F(codice), "");
			}


		contatore = 0;
		// Nel rigo puo' essere valorizzato al piu' uno dei campi 1, 2, 5, 6
		if (F(facNome + Util.formNum(3, primaRiga + 2) + "001" + "00000001") != 0) {
			contatore++;
		}
		if (F(facNome + Util.formNum(3, primaRiga + 2) + "002" + "00000001") != 0) {
			contatore++;
		}
		if (F(facNome + Util.formNum(3, primaRiga + 2) + "005" + "00000001") != 0) {
			contatore++;
		}
		if (F(facNome + Util.formNum(3, primaRiga + 2) + "006" + "00000001") != 0) {
			contatore++;
		}
		if (contatore > 1) {
			rc = d.DIA(rc, 16, codFiscDichiarante, "2219",
					facNome + Util.formNum(3, primaRiga + 2), "", "");
		}

		daNonRimborsare = 0;
		aCredito = 0;
		daNonVersare = 0;
		daTrattenere = 0;
		comodo = F("PL075" + col + "00000001") - F("PL076" + col + "00000001")
				- F("PL077" + col + "00000001");

		if (comodo < 0.00f && comodo >= -12f) {
			daNonRimborsare = Math.abs(comodo);
			inserisciCampo(facNome + Util.formNum(3, primaRiga + 2) + "001" + "00000001",
					daNonRimborsare);
		}
		if (comodo < -12f) {

			aCredito = Math.abs(comodo);
			inserisciCampo(facNome + Util.formNum(3, primaRiga + 2) + "002" + "00000001", aCredito);
		}
		if (comodo >= 0.00f && comodo <= 12f) {

			daNonVersare = comodo;
			inserisciCampo(facNome + Util.formNum(3, primaRiga + 2) + "005" + "00000001", daNonVersare);
		}
		if (comodo > 12f) {

			daTrattenere = comodo;
			inserisciCampo(facNome + Util.formNum(3, primaRiga + 2) + "006" + "00000001", daTrattenere);
		}
		codice = facNome + Util.formNum(3, primaRiga + 2) + "001" + "00000001";
		comodo = liquidaAddizionaleComunaleIRPEF(1, indcol);
		inserisciCampo(codice, comodo);
		if (F(codice) != comodo) {
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice, F(codice), comodo);
		}
		if (F(codice) > 12) {
			rc = d.DIA(rc, 16, codFiscDichiarante, "2217", codice, F(codice), "");
		}

		codice = facNome + Util.formNum(3, primaRiga + 2) + "002" + "00000001";
		comodo = liquidaAddizionaleComunaleIRPEF(2, indcol);
		inserisciCampo(codice, comodo);
		if (F(codice) != comodo) {
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice, F(codice), comodo);
		}
		if (F(codice) > 0 && F(codice) < 13) {
			rc = d.DIA(rc, 16, codFiscDichiarante, "2218", codice, F(codice), "");
		}
		comodo = F(facNome + Util.formNum(3, primaRiga + 2) + "003" + "00000001")
				+ F(facNome + Util.formNum(3, primaRiga + 2) + "004" + "00000001");
		if (!d.getInf().ASSISTENZA && F(codice) != comodo) {
			rc = d.DIA(rc, 16, codFiscDichiarante, "1018", codice, F(codice), comodo);
		}

		codice = facNome + Util.formNum(3, primaRiga + 2) + "005" + "00000001";
		comodo = liquidaAddizionaleComunaleIRPEF(5, indcol);
		inserisciCampo(codice, comodo);
		if (F(codice) != comodo) {
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice, F(codice), comodo);
		}
		if (F(codice) > 12) {
			rc = d.DIA(rc, 16, codFiscDichiarante, "2217", codice, F(codice), "");
		}

		codice = facNome + Util.formNum(3, primaRiga + 2) + "006" + "00000001";
		comodo = liquidaAddizionaleComunaleIRPEF(6, indcol);
		inserisciCampo(codice, comodo);
		if (F(codice) != comodo) {
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice, F(codice), comodo);
		}
		if (F(codice) > 0 && F(codice) < 13) {
			rc = d.DIA(rc, 16, codFiscDichiarante, "2218", codice, F(codice), "");
			}

		if (indcol == 1 && BI(13) == 0) {
			rc = Util.aggRc(rc, liquidaPL_Acconti());
		}

		// Tassazione separata reddito arretrati
		codice = facNome + Util.formNum(3, primaRiga + 5) + "005" + "00000001";
		comodo = liquidaPLTassSeparata(5, indcol);
		inserisciCampo(codice, comodo);
		if (F(codice) != comodo) {
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice, F(codice), comodo);
		}
		if (F(codice) > 12) {
			rc = d.DIA(rc, 16, codFiscDichiarante, "2217", codice, F(codice), "");
		}
		codice = facNome + Util.formNum(3, primaRiga + 5) + "006" + "00000001";
		comodo = liquidaPLTassSeparata(6, indcol);
		inserisciCampo(codice, comodo);
		if (F(codice) != comodo) {
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice, F(codice), comodo);
		}
		if (F(codice) > 0 && F(codice) < 13) {
			rc = d.DIA(rc, 16, codFiscDichiarante, "2218", codice, F(codice), "");
		}

		codice = facNome + Util.formNum(3, primaRiga + 6) + "006" + "00000001";
		comodo = liquidaAccontoAddComunaleIRPEF(indcol);
		inserisciCampo(codice, comodo);
		if (F(codice) != comodo && BI(13) == 0) {
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice, F(codice), comodo);
		}

		LavoroStraordinario ls = new LavoroStraordinario(d, doc, quadroC, 5, BI("Casella mod. 730 integrativo") > 0);
		String nonVersare = facNome + Util.formNum(3, primaRiga + 7) + "005" + "00000001";
		String trattenere = facNome + Util.formNum(3, primaRiga + 7) + "006" + "00000001";
		ls.liquidaImpostaSostitutiva(trattenere, nonVersare);

		contatore = 0;
		// Nel rigo puo' essere valorizzato al piu' uno dei campi 1, 2, 5, 6
		if (F(facNome + Util.formNum(3, primaRiga + 8) + "001" + "00000001") != 0) {
			contatore++;
		}
		if (F(facNome + Util.formNum(3, primaRiga + 8) + "002" + "00000001") != 0) {
			contatore++;
		}
		if (F(facNome + Util.formNum(3, primaRiga + 8) + "005" + "00000001") != 0) {
			contatore++;
		}
		if (F(facNome + Util.formNum(3, primaRiga + 8) + "006" + "00000001") != 0) {
			contatore++;
		}
		if (contatore > 1) {
			rc = d.DIA(rc, 16, codFiscDichiarante, "2219",
					facNome + Util.formNum(3, primaRiga + 8), "", "");
		}
		codice = facNome + Util.formNum(3, primaRiga + 8) + "001" + "00000001";
		comodo = liquidaCedolareSecca(1, indcol);
		inserisciCampo(codice, comodo);
		if (F(codice) != comodo) {
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice, F(codice), comodo);
		}
		if (F(codice) > 12) {
			rc = d.DIA(rc, 16, codFiscDichiarante, "2217", codice, F(codice), "");
		}

		codice = facNome + Util.formNum(3, primaRiga + 8) + "002" + "00000001";
		comodo = liquidaCedolareSecca(2, indcol);
		inserisciCampo(codice, comodo);
		if (F(codice) != comodo) {
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice, F(codice), comodo);
		}
		if (F(codice) > 0 && F(codice) < 13) {
			rc = d.DIA(rc, 16, codFiscDichiarante, "2218", codice, F(codice), "");
		}
		comodo = F(facNome + Util.formNum(3, primaRiga + 8) + "003" + "00000001")
				+ F(facNome + Util.formNum(3, primaRiga + 8) + "004" + "00000001");
		if (!d.getInf().ASSISTENZA && F(codice) != comodo) {
			rc = d.DIA(rc, 16, codFiscDichiarante, "1018", codice, F(codice), comodo);
		}
		codice = facNome + Util.formNum(3, primaRiga + 8) + "005" + "00000001";
		comodo = liquidaCedolareSecca(5, indcol);
		inserisciCampo(codice, comodo);
		if (F(codice) != comodo) {
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice, F(codice), comodo);
		}
		if (F(codice) > 12) {
			rc = d.DIA(rc, 16, codFiscDichiarante, "2217", codice, F(codice), "");
		}

		codice = facNome + Util.formNum(3, primaRiga + 8) + "006" + "00000001";
		comodo = liquidaCedolareSecca(6, indcol);
		inserisciCampo(codice, comodo);
		if (F(codice) != comodo) {
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice, F(codice), comodo);
		}
		if (F(codice) > 0 && F(codice) < 13) {
			rc = d.DIA(rc, 16, codFiscDichiarante, "2218", codice, F(codice), "");
		}


		float ImpostaCedolare = F(facNome + "081" + col + "00000001");
		float AccontoOrdinario = 0;
		float AccontoDifferimento = 0;
		float PrimaRata = 0;
		float SecondaRata = 0;
		if (ImpostaCedolare > 52) {
			AccontoOrdinario = ImpostaCedolare * 0.95f;
			if (F(quadroF + "006" + "005" + "00000001") == 1) {
				AccontoOrdinario = 0;
			}
			if (F(quadroF + "006" + "006" + "00000001") >= 51) {
				AccontoOrdinario = Math.min(AccontoOrdinario, F(quadroF + "006" + "006" + "00000001"));
			}

			AccontoDifferimento = ImpostaCedolare * 0.92f;
			if (F(quadroF + "006" + "005" + "00000001") == 1) {
				AccontoDifferimento = 0;
			}
			if (F(quadroF + "006" + "006" + "00000001") >= 51) {
				AccontoDifferimento = Math.min(AccontoDifferimento, F(quadroF + "006" + "006" + "00000001"));
			}


			if (AccontoDifferimento < 258) {
				SecondaRata = AccontoDifferimento;
			}
			else {
				// prima rata arrotondata all'euro
				PrimaRata = (float) Math.round(0.4f * AccontoOrdinario);
				SecondaRata = AccontoDifferimento - PrimaRata;
				if (F(quadroF + "006" + "006" + "00000001") >= 51 && F(quadroF + "006" + "006" + "00000001") < (ImpostaCedolare * 0.92f)) {
					// se l'acconto indicato e' inferiore a quello per differimento, le rate si calcolano su di esso
					PrimaRata = (0.38f * F(quadroF + "006" + "006" + "00000001"))
							* (1.0869565f);
					SecondaRata = (0.54f * F(quadroF + "006" + "006" + "00000001"))
							* (1.0869565f);
				}
			}

		}
		codice = facNome + Util.formNum(3, primaRiga + 9) + "006" + "00000001";
		inserisciCampo(codice, PrimaRata);
		if (Math.abs(F(codice) - PrimaRata) > 1.00f) {
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice, F(codice), PrimaRata);
		}

		codice = facNome + Util.formNum(3, primaRiga + 10) + "006" + "00000001";
		inserisciCampo(codice, SecondaRata);
		if (Math.abs(F(codice) - SecondaRata) > 1.00f) {
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice, F(codice), SecondaRata);
		}

		return rc;
	}

/**
     * ACCONTO ADDIZIONALE COMUNALE ALL'IRPEF
     * (zero € se l'ammontare risulta inferiore o uguale a € 12,00)
     * <p/>
     * Liquida la voce PL078 colonna indcol
     * <p/>
     *
     * @param indcol indice colonna
     * @return liquidaAccontoAddComunaleIRPEF PL078-PL079
     */
    private long liquidaAccontoAddComunaleIRPEF(int indcol) {
        long tot = 0;
        String pl = Util.formNum(3, indcol);
        // PL078[pl] - PL079[pl]
        tot = L("PL078" + pl + "00000001") - L("PL079" + pl + "00000001");
        if (tot <= 12) {
            tot = 0;
        }
        return tot;
    }

/**
     * LIQUIDA <b>ADDIZIONALE COMUNALE ALL'IRPEF DOVUTA</b>
     * <p/>
     *
     * @param col identificativo colonna per l'importo
     *            <code>TotaleComplessivoLordo==1</code> :
     *            riportato nella colonna di sinistra <code>Saldo==2</code> :
     *            riportato nella colonna di destra
     *            <code>AccontoDovuto==5</code> : riportato nella
     *            colonna di sinistra <code>Eccedenza==6</code> :
     *            riportato nella colonna di destra
     * @param indcol indice di colonna dichiarante o dichiarante coniuge
     * @return liquida <b>ADDIZIONALE COMUNALE ALL'IRPEF
     *         DOVUTA</b>
     */
    private long liquidaAddizionaleComunaleIRPEF(int col,
                                             int indcol) {
        long tot = 0;
        String colonna = Util.formNum(3, indcol);
        // (PL075[colonna] - PL076[colonna] - PL077[colonna])
        tot = L("PL075" + colonna + "00000001") - L("PL076" + colonna + "00000001")
                - L("PL077" + colonna + "00000001");
        return tipoImporto(col, tot);
    }

    /**
     * LIQUIDA <b>ADDIZIONALE REGIONALE ALL'IRPEF DOVUTA</b>
     * <p/>
     * <b>ADDIZIONALE REGIONALE ALL'IRPEF DOVUTA (PL072 indceol)</b>
     * <p/>
     * ADDIZIONALE REGIONALE ALL'IRPEF DOVUTA, TRATTENUTA DAL SOSTITUTO (<b>PL073indceol</b>)
     * ADDIZIONALE REGIONALE ALL'IRPEF DOVUTA, TRATTENUTA IN PIÙ IN DICHIARAZIONE (<b>PL074indceol</b>)
     *
     * @param col   identificativo colonna per l'importo
     *              <code>TotaleComplessivoLordo==1</code> :
     *              riportato nella colonna di sinistra <code>Saldo==2</code> :
     *              riportato nella colonna di destra
     *              <code>AccontoDovuto==5</code> : riportato nella
     *              colonna di sinistra <code>Eccedenza==6</code> :
     *              riportato nella colonna di destra
     * @param indcol indice di colonna dichiarante o dichiarante coniuge
     * @return liquida <b>ADDIZIONALE REGIONALE ALL'IRPEF
     *         DOVUTA</b>
     */
    private long liquidaAddizionaleRegionaleIRPEF(int col,
                                             int indcol) {
        long tot = 0;
        String colonna = Util.formNum(3, indcol);
        // PL072[colonna] - PL073[colonna] - PL074[colonna]
        tot = L("PL072" + colonna + "00000001") - L("PL073" + colonna + "00000001")
                - L("PL074" + colonna + "00000001");
        return tipoImporto(col, tot);
    }

    /**
     * LIQUIDA <b>IRPEF DOVUTA</b>
     * <p/>
     *
     * @param col identificativo colonna per l'importo
     *            <code>TotaleComplessivoLordo==1</code> :
     *            riportato nella colonna di sinistra <code>Saldo==2</code> :
     *            riportato nella colonna di destra
     *            <code>AccontoDovuto==5</code> : riportato nella
     *            colonna di sinistra <code>Eccedenza==6</code> :
     *            riportato nella colonna di destra
     * @param indcol indice di colonna dichiarante o dichiarante coniuge
     * @return liquida <b>IRPEF DOVUTA</b>
     */
    private long liquidaIRPEF(int col, int indcol) {
        long tot = 0;
        String colonna = Util.formNum(3, indcol);
        /**
         * *********************************************
         * IRPEF DOVUTA
         * ************************************************
         * PL060[colonna] + PL057[colonna] - PL058[colonna] -
         * PL059[colonna] + F[D/C]01100100000001
         * + F[D/C]01100200000001
         *
         */

        long totale = 0;
        if (indcol == 1) {
            totale = L("PL057" + colonna + "00000001") - L("PL058" + colonna + "00000001")
                    - L("PL059" + colonna + "00000001")
                    + L("FD01100100000001") + L("FD01100200000001")
                    + L("PL060" + colonna + "00000001");

        } else {
            totale = L("PL057" + colonna + "00000001") - L("PL058" + colonna + "00000001")
                    - L("PL059" + colonna + "00000001")
                    + L("FC01100100000001") + L("FC01100200000001")
                    + L("PL060" + colonna + "00000001");
        }
        tot=totale;
        return tipoImporto(col, tot);
    }

    /**
     * CEDOLARE SECCA
     *
     * @param col   identificativo colonna per l'importo
     *              <code>TotaleComplessivoLordo==1</code> :
     *              riportato nella colonna di sinistra <code>Saldo==2</code> :
     *              riportato nella colonna di destra
     *              <code>AccontoDovuto==5</code> : riportato nella
     *              colonna di sinistra <code>Eccedenza==6</code> :
     *              riportato nella colonna di destra
     * @param indcol indice di colonna dichiarante o dichiarante coniuge
     * @return liquida CEDOLARE SECCA
     */

    private long liquidaCedolareSecca(int col, int indcol) {
        String colonna = Util.formNum(3, indcol);
        long tot = 0;
        /**
         * liquida CEDOLARE SECCA
         *
         * PL081-PL082
         */
        tot = L("PL081" + colonna + "00000001") - L("PL082" + colonna + "00000001");
        return tipoImporto(col, tot);
    }

    /**
     * Restituisce il valore assoluto dell'importo se ricade nella fascia
     * prevista per la colonna richiesta, altrimenti zero.
     */
    private long tipoImporto(int col, long totale) {
        if (col == 1) {
            if (totale < 0 && totale >= -12) {
                return Math.abs(totale);
            } else {
                return 0L;
            }
        }
        if (col == 2) {
            if (totale < -12) {
                return Math.abs(totale);
            } else {
                return 0L;
            }
        }
        if (col == 5) {
            if (totale >= 0 && totale <= 12) {
                return Math.abs(totale);
            } else {
                return 0L;
            }
        }
        if (col == 6) {
            if (totale > 12) {
                return Math.abs(totale);
            } else {
                return 0L;
            }
        }
        return 0L;
    }

    /**
     * Imputa il credito ICI alle imposte del dichiarante o del coniuge.
     *
     * @param indcol indice di colonna dichiarante o dichiarante coniuge
     * @return codice di ritorno della liquidazione
     */
    private int liquidaPL_Imposte_ICI(int indcol) {
        int rc = 0;
        String quadroI = "";		//quadro che contiene il credito ICI
        String quadroF = "";		//quadro che contie la liquidazione
        int primaRigaFG = 0;
        long creditoICIProprio = 0;
        long creditoICIConiuge = 0;
        long debitoICIDichiarante = 0;
        long debitoICIConiuge = 0;

        //Il credito ICI è suddiviso per coniuge. Verifico quindi che in questa liquidazione ci sia quello relativo.
        debitoICIDichiarante = L("PL09100200000001") + L("PL09200200000001") + L("PL09300200000001")
                - L("PL09100600000001") - L("PL09200600000001") - L("PL09300600000001") - L("PL09400600000001")
                - L("PL09600600000001") - L("PL09700600000001") - L("PL09800600000001")
                + L("PL09900200000001") - L("PL09900600000001") - L("PL10000600000001") - L("PL10200600000001");
        debitoICIConiuge = L("PL11100200000001") + L("PL11200200000001") + L("PL11300200000001") -
                L("PL11100600000001") - L("PL11200600000001") - L("PL11300600000001") - L("PL11400600000001") -
                L("PL11600600000001") - L("PL11700600000001") - L("PL11800600000001") + L("PL11900200000001") -
                L("PL11900600000001") - L("PL12000600000001") - L("PL12200600000001");

        if (indcol == 1) {
            //Sono nei dati del dichiarante
            quadroI = "ID";
            quadroF = "FD";
            primaRigaFG = 91;
            creditoICIProprio = debitoICIDichiarante;
            creditoICIConiuge = debitoICIConiuge;
        } else {
            quadroI = "IC";
            quadroF = "FC";
            primaRigaFG = 111;
            creditoICIProprio = debitoICIConiuge;
            creditoICIConiuge = debitoICIDichiarante;
        }

        if (creditoICIProprio < 0) {
            creditoICIProprio = 0;
        }

        if (creditoICIConiuge < 0) {
            debitoICIConiuge = Math.abs(creditoICIConiuge);
        } else {
            debitoICIConiuge = 0;
        }

        long tot_credito_ici = 0;        //Credito ICI complessivo

        if (dich.esisteQuadro(quadroI)) {
            tot_credito_ici = creditoICIProprio-debitoICIConiuge;
            if (tot_credito_ici < 0) {
                tot_credito_ici = 0;
            }
            if (F(quadroI + "001001" + "00000001") != 1.0) {
                //Procedo al controllo della quota
                if (F(quadroI + "001002" + "00000001") > 0) {
                    //Significa che è stato impostato un valore da utilizzare per la liquidazione
                    tot_credito_ici = Math.min(tot_credito_ici, L(quadroI + "001002" + "00000001"));
                }
            }
        }

        long tot_credito_utilizzato = 0;    //Credito già utilizzato in precedenza
        tot_credito_utilizzato = L(quadroF + "010001" + "00000001")
                + L(quadroF + "010002" + "00000001")
                + L(quadroF + "010003" + "00000001")
                + L(quadroF + "010004" + "00000001");

        long credito_ici_da_imputare = tot_credito_ici - tot_credito_utilizzato;
        if (credito_ici_da_imputare < 0) {
            credito_ici_da_imputare = 0;
        }

        String riga = "";
        String codice = "";
        long calcolato = 0;
        long incremento_credito = 0;
        long credito_residuo = 0;

        //Effettuo la determinazione per ciascuno dei rigi interessati
        riga = Util.formNum(3, primaRigaFG);
        //Prendo l'ammontare dell'irpef
        calcolato = liquidaIRPEF(2, indcol)
                - L(quadroF + "009001" + "00000001")
                - L(quadroF + "010001" + "00000001");
        if (calcolato < 0) {
            rc = d.DIA(rc, codGravConferma,
                    codFiscDichiarante, "2216", "PL" + riga, "", "");
            calcolato = 0;
        }

        incremento_credito = Math.min(calcolato, credito_ici_da_imputare);
        credito_residuo = credito_ici_da_imputare - incremento_credito;
        codice = "PL" + riga + "003" + "00000001";
        calcolato = L(quadroF + "010001" + "00000001") + incremento_credito;
        inserisciCampo(codice, calcolato);
        if (F(codice) != calcolato) {
            rc = d.DIA(rc, codGravConferma,
                    codFiscDichiarante, "1018", codice, S(codice), calcolato);
        }

        riga = Util.formNum(3, primaRigaFG + 1);
        //Prendo l'ammontare dell'addizionale regionale
        calcolato = liquidaAddizionaleRegionaleIRPEF(2, indcol)
                - L(quadroF + "009002" + "00000001")
                - L(quadroF + "010002" + "00000001");
        if (calcolato < 0) {
            rc = d.DIA(rc, codGravConferma,
                    codFiscDichiarante, "2216", "PL" + riga, "", "");
            calcolato = 0;
        }

        incremento_credito = Math.min(calcolato, credito_residuo);
        credito_residuo = credito_residuo - incremento_credito;
        codice = "PL" + riga + "003" + "00000001";
        calcolato = L(quadroF + "010002" + "00000001") + incremento_credito;
        inserisciCampo(codice, calcolato);
        if (F(codice) != calcolato) {
            rc = d.DIA(rc, codGravConferma,
                    codFiscDichiarante, "1018", codice, S(codice), calcolato);
        }

        riga = Util.formNum(3, primaRigaFG + 2);
        //Prendo l'ammontare dell'addizionale comunale
        calcolato = liquidaAddizionaleComunaleIRPEF(2, indcol)
                - L(quadroF + "009003" + "00000001")
                - L(quadroF + "010003" + "00000001");
        if (calcolato < 0) {
            rc = d.DIA(rc, codGravConferma,
                    codFiscDichiarante, "2216", "PL" + riga, "", "");
            calcolato = 0;
        }

        incremento_credito = Math.min(calcolato, credito_residuo);
        credito_residuo = credito_residuo - incremento_credito;
        codice = "PL" + riga + "003" + "00000001";
        calcolato = L(quadroF + "010003" + "00000001") + incremento_credito;
        inserisciCampo(codice, calcolato);
        if (F(codice) != calcolato) {
            rc = d.DIA(rc, codGravConferma,
                    codFiscDichiarante, "1018", codice, S(codice), calcolato);
        }

        /* --------------------------GESTIONE RIGHE DI IMPUTAZIONE------------------------------------------------*/

        riga = Util.formNum(3, primaRigaFG);
        //Prendo l'ammontare dell'irpef
        calcolato = liquidaIRPEF(2, indcol)
                - L("PL" + riga + "003" + "00000001");
        codice = "PL" + riga + "004" + "00000001";
        inserisciCampo(codice, calcolato);
        if (L(codice) != calcolato) {
            rc = d.DIA(rc, codGravConferma,
                    codFiscDichiarante, "1018", codice, S(codice), calcolato);
        }

        riga = Util.formNum(3, primaRigaFG + 1);
        //Prendo l'ammontare dell'addizionale regionale
        calcolato = liquidaAddizionaleRegionaleIRPEF(2, indcol)
                - L("PL" + riga + "003" + "00000001");
        codice = "PL" + riga + "004" + "00000001";
        inserisciCampo(codice, calcolato);
        if (L(codice) != calcolato) {
            rc = d.DIA(rc, codGravConferma,
                    codFiscDichiarante, "1018", codice, S(codice), calcolato);
        }

        riga = Util.formNum(3, primaRigaFG + 2);
        //Prendo l'ammontare dell'addizionale comunale
        calcolato = liquidaAddizionaleComunaleIRPEF(2, indcol)
                - L("PL" + riga + "003" + "00000001");
        codice = "PL" + riga + "004" + "00000001";
        inserisciCampo(codice, calcolato);
        if (L(codice) != calcolato) {
            rc = d.DIA(rc, codGravConferma,
                    codFiscDichiarante, "1018", codice, S(codice), calcolato);
        }

        riga = Util.formNum(3, primaRigaFG + 8);
        calcolato = L("PL" + riga + "002" + "00000001")
                - L(quadroF + "009004" + "00000001")
                - L(quadroF + "010004" + "00000001");
        if (calcolato < 0) {
            rc = d.DIA(rc, codGravConferma,
                    codFiscDichiarante, "2216", "PL" + riga, "", "");
            calcolato = 0;
        }

        tot_credito_ici = credito_residuo;
        incremento_credito = Math.min(calcolato, tot_credito_ici);
        codice = "PL" + riga + "003" + "00000001";
        calcolato = L(quadroF + "010004" + "00000001") + incremento_credito;
        inserisciCampo(codice, calcolato);
        if (F(codice) != calcolato) {
            rc = d.DIA(rc, codGravConferma,
                    codFiscDichiarante, "1018", codice, S(codice), calcolato);
        }

        riga = Util.formNum(3, primaRigaFG + 8);
        calcolato = L("PL" + riga + "002" + "00000001")
                - L("PL" + riga + "003" + "00000001");
        codice = "PL" + riga + "004" + "00000001";
        inserisciCampo(codice, calcolato);
        if (L(codice) != calcolato) {
            rc = d.DIA(rc, codGravConferma,
                    codFiscDichiarante, "1018", codice, S(codice), calcolato);
        }
        return rc;
    }

    /**
     * OPERAZIONI CONGUAGLIO.
     * <p/>
     * Liquida PL151 e PL152.
     *
     * @return codice di ritorno della liquidazione
     */
    private int liquidaPL_OperazioniConguaglio() {
        //PL151[001] = sarà l'importo da mandare a conguaglio
        //PL152[001] = conterrà il credito da mandare a rimborso

        int rc = 0;
        int rcAppo = 16;

        float tot151 = 0.0f;
        float tot152 = 0.0f;

        float complessivoCredito =
                //Dichiarante
                F("PL09100400000001") + F("PL09200400000001") + F("PL09300400000001") - F("PL09100600000001")
                        - F("PL09200600000001") - F("PL09300600000001") - F("PL09400600000001") -
                        F("PL09600600000001") - F("PL09700600000001") - F("PL09800600000001") +
                        F("PL09900400000001") - F("PL09900600000001") - F("PL10000600000001") - F("PL10200600000001") +

                        //Dichiarante coniuge
                        F("PL11100400000001") + F("PL11200400000001") + F("PL11300400000001") - F("PL11100600000001")
                        - F("PL11200600000001") - F("PL11300600000001") - F("PL11400600000001") -
                        F("PL11600600000001") - F("PL11700600000001") - F("PL11800600000001") +
                        F("PL11900400000001") - F("PL11900600000001") - F("PL12000600000001") - F("PL12200600000001");
        if (complessivoCredito > 0) {
            tot152 = complessivoCredito;
            tot151 = 0.0f;
        } else {
            tot151 = Math.abs(complessivoCredito);
            tot152 = 0.0f;
        }

        if (BI(13) == 1) {
            rcAppo = codGravConferma;
            tot152 = 0.0f;
            tot151 = 0.0f;
        }

        inserisciCampo("PL15100100000001", tot151);
        if (F("PL15100100000001") != tot151) {
            rc = d.DIA(rc, codGravConferma,
                    codFiscDichiarante, "1018", "PL151001", F("PL15100100000001"), tot151);
        }

        inserisciCampo("PL15200100000001", tot152);
        if (F("PL15200100000001") != tot152) {
            rc = d.DIA(rc, codGravConferma,
                    codFiscDichiarante, "1018", "PL152001", F("PL15200100000001"), tot152);
        }

        //Se la casella 13 è attivata l'importo è zero
        float tot = BI(13) == 1 ? 0 :
        		F("PL09500600000001") + F("PL11500600000001") + F("PL10100600000001") + F("PL12100600000001");

        inserisciCampo("PL15100200000001", tot);
        if (F("PL15100200000001") != tot) {
            rc = d.DIA(rc, codGravConferma,
                    codFiscDichiarante, "1018", "PL151002", F("PL15100200000001"), tot);
        }

        if (F("PL15100100000001") != 0 && F("PL15200100000001") != 0) {
            rc = d.DIA(rc, 16, codFiscDichiarante, "2220", "PL151001", "", "");
        }

        //Procdo alla gestione dei rate richiesti
        float Rate = F("FD00600700000001");
        if (F("PL15100100000001") == 0) {
            Rate = 0;
        }
        inserisciCampo("PL15100000000001", Rate);
        if (F("PL15100000000001") != Rate) {
            rc = d.DIA(rc, codGravConferma,
                    codFiscDichiarante, "1019", "PL151000", F("PL15100000000001"), Rate);
        }

        return rc;
    }

    /**
     * <b>Liquida PL001, PL002, i fabbricati, PL004, PL005</b>
     *
     * @param i identificativo colonna dichiarante o coniuge
     * @return codice di ritorno della liquidazione
     */
    private int liquidaPL_RiepilogoRedditi(int i) {
        int rc = 0;

        String colonna = Util.formNum(3, i);

        float tot = 0;

        float[] terreni = liquidaPL01_PL02(colonna);
        rc = Util.aggRc(rc, (int) terreni[0]);

        /*--------------PL001--------------*/
        String carattere = "PL001" + colonna;
        tot = Math.round(terreni[1]);
        inserisciCampo(carattere + "00000001", tot);
        if (Math.abs(F(carattere + "00000001") - tot) > varGlob.ricavaImporto("tolleranzapl001" + colonna)) {
            rc = d.DIA(rc, codGravConferma,
                    codFiscDichiarante, "1018", carattere, F(carattere + "00000001"), tot);
        }

        /*--------------PL002--------------*/
        carattere = "PL002" + colonna;
        tot = Math.round(terreni[2]);
        inserisciCampo(carattere + "00000001", tot);
        if (Math.abs(F(carattere + "00000001") - tot) > varGlob.ricavaImporto("tolleranzapl001" + colonna)) {
            rc = d.DIA(rc, codGravConferma,
                    codFiscDichiarante, "1018", carattere, F(carattere + "00000001"), tot);
        }


        rc = Util.aggRc(rc, liquidaPL_Fabbricati(colonna));

        /*--------------PL004--------------*/
        carattere = "PL004" + colonna;
        tot = liquidaPL04(colonna);
        inserisciCampo(carattere + "00000001", tot);
        if (F(carattere + "00000001") != tot) {
            rc = d.DIA(rc, codGravConferma,
                    codFiscDichiarante, "1018", carattere, F(carattere + "00000001"), tot);
        }

        /*----------------PL05------------------*/
        carattere = "PL005" + colonna;
        tot = liquidaPL05(colonna);
        inserisciCampo(carattere + "00000001", tot);
        if (Math.abs(F(carattere + "00000001") - tot) > tolleranza_2) {

            rc = d.DIA(rc, codGravConferma,
                    codFiscDichiarante, "1018", carattere, F(carattere + "00000001"), tot);
        }

        return rc;
    }

    /**
     * Determina l'imponibile dei terreni.
     *
     * @param ArrImpFabbricatiP totale dominicale arrotondato
     * @param data9 totale dominicale
     * @param data12 totale canone
     * @param data8p totale dominicale non agevolato
     * @param Comp presenza del titolo 2
     * @param Deroga presenza di casi particolari
     * @return imponibile calcolato
     */
    private float liquidaPL01(float ArrImpFabbricatiP, float data9, float data12, float data8p, boolean Comp, boolean Deroga) {
        float imponibileA = 0;
        imponibileA = ArrImpFabbricatiP;
        if (!Comp) {
            imponibileA = ArrImpFabbricatiP;
        } else if (!Deroga && Comp) {
            if (data12 < 0.8 * data9) {
                imponibileA = Math.round(data12);
            } else {
                imponibileA = Math.round(data9);
            }
        } else if (Comp && Deroga) {
            if (data12 < 0.8 * data8p) {
                imponibileA = data12;
            } else {
                imponibileA = data8p;
            }
            imponibileA = Math.round(Math.min(data9, imponibileA));
        }
        return imponibileA;
    }

    private float[] liquidaPL01_PL02(String colonna){
        int rc=0;
        float PL1=0,PL2=0;
        float []terreni=new float[3];
        int numeroTerreni=1;
        int primaRigaTerreno=1,primoModelloTerreno=1;
        String quadro=colonna.equals("001")?"AD":"AC";
        float giorni=0;
        float totaleDominicale=0;
        float totaleCanone=0;
        float totaleDominicaleNonAgevolato=0;
        float totaleDominicaleArrotondato=0;
        boolean titolo2 = false;
        boolean casiParticolari = false;
        float []dominicale=new float[2];
        float agrario=0;
        float canone=0;
        int numMaxMod=dich.maxModuliDaQuadro(quadro);
        for(int indmod=1;indmod<=numMaxMod;indmod++) {
            String mioModello=Util.formNum(8,indmod);
            for (int indriga = 1; indriga <= 8; indriga++) {
                String miaRiga = Util.formNum(3, indriga);
                String quadroRiga = quadro + miaRiga;
                if (dich.esisteQuadroRigaModello(quadro, miaRiga, mioModello)) {
                    if (!dich.esisteCampo(quadroRiga + "008" + mioModello))
                    {
                        // nuovo terreno
                        if (indriga != 1 || indmod != 1) {
                            PL1 +=
                                    liquidaPL01(totaleDominicaleArrotondato, totaleDominicale, totaleCanone, totaleDominicaleNonAgevolato, titolo2, casiParticolari);

                            if (giorni > 365) {
                                rc = d.DIA(rc, CODWARNING, codFiscDichiarante, "2916", quadro + Util.formNum(3, primaRigaTerreno) + "004"
                                        + Util.formNum(8, primoModelloTerreno), "", "");
                            }
                            numeroTerreni++;
                            primaRigaTerreno = indriga;
                            primoModelloTerreno = indmod;
                            giorni = 0;
                            totaleDominicale = 0;
                            totaleDominicaleArrotondato=0;
                            totaleDominicaleNonAgevolato=0;
                            totaleCanone = 0;
                            titolo2 = false;
                            casiParticolari = false;
                        }
                    }
                    //calcolo del totale di quel terreno
                    float d_dominicale = F(quadroRiga + "001" + mioModello);
                    float d_titolo = F(quadroRiga + "002" + mioModello);
                    float d_agrario = F(quadroRiga + "003" + mioModello);
                    float d_giorni = F(quadroRiga + "004" + mioModello);
                    float d_perc = F(quadroRiga + "005" + mioModello);
                    float d_canone = F(quadroRiga + "006" + mioModello);
                    float d_casipart = F(quadroRiga + "007" + mioModello);
                    dominicale[0] = 0;
                    dominicale[1] = 0;
                    canone = 0;
                    agrario = 0;
                    if (d_titolo > 0) {
                        if (d_titolo == 2) {
                            titolo2 = true;
                        }

                        if (d_casipart == 1 || d_casipart == 2 || d_casipart == 5 || d_casipart == 6) {
                            casiParticolari = true;
                        }
                        if (d_titolo == 1 || d_titolo == 7) {
                            dominicale = liquidaDominicale_1_7(d_dominicale, d_titolo, d_agrario,
                                    d_giorni, d_perc, d_canone, d_casipart);
                        }
                        if (d_titolo == 2 || d_titolo == 3) {
                            dominicale = liquidaDominicale_2_3(d_dominicale, d_titolo, d_agrario,
                                    d_giorni, d_perc, d_canone, d_casipart);
                        }
                        if (d_titolo == 4 || d_titolo == 5 || d_titolo == 6) {
                            dominicale[0] = 0;
                            dominicale[1] = 0;
                        }
                        if (d_titolo == 2)
                            canone = d_canone * d_perc / 100;
                        if (d_titolo == 3)
                            canone = dominicale[0];

                        totaleDominicale += dominicale[0];
                        totaleDominicaleArrotondato+=Math.round(dominicale[0]);
                        totaleDominicaleNonAgevolato += dominicale[1];
                        totaleCanone += canone;
                        agrario = liquidaAgrario(d_dominicale, d_titolo, d_agrario, d_giorni, d_perc, d_canone, d_casipart);
                        PL2 += agrario;
                        giorni += d_giorni;
                    }
                }
            }
        }
        PL1+= liquidaPL01(totaleDominicaleArrotondato,totaleDominicale,totaleCanone,totaleDominicaleNonAgevolato,titolo2,casiParticolari);

        if(giorni>365){
            rc = d.DIA(rc, CODWARNING, codFiscDichiarante, "2916", quadro + Util.formNum(3, primaRigaTerreno) + "004"
                    + Util.formNum(8, primoModelloTerreno), "", "");
        }
        terreni[0]=rc;
        terreni[1]=PL1;
        terreni[2]=PL2;
        if(numeroTerreni>25){
            numeroTerreni=25;
        }
        varGlob.scriviImporto("tolleranzapl001"+colonna, numeroTerreni);
        return terreni;
    }

    private int liquidaPL_Fabbricati(String colonna) {
        int rc = 0;
        int RIGHE_QUADRO_B = 10;
        String quadro = colonna.equals("001") ? "BD" : "BC";
        String quadroB = colonna.equals("001") ? "XB" : "YB";

        float comodo = 0;
        float imponibile_ordinario = 0;
        float imponibile_cedolare21 = 0;
        float imponibile_cedolare19 = 0;

        int numRigheFabbricati = 0;
        int numFabbricatiOrdinari = 0;
        int numFabbricatiCedolareOrdinaria = 0;
        int numFabbricatiCedolareAgevolata = 0;

        long numMaxMod = dich.maxModuliDaQuadro(quadro);
        for (int indmod = 1; indmod <= numMaxMod; indmod++) {
            String mioModello = Util.formNum(8, indmod);
            for (int indriga = 1; indriga <= RIGHE_QUADRO_B; indriga++) {
                String miaRiga = Util.formNum(3, indriga);
                if (dich.esisteQuadroRigaModello(quadro, miaRiga, mioModello)) {
                    numRigheFabbricati++;
                    //solo fabbricati in ordinaria
                    if (!doc.esisteCampo(quadro + miaRiga + "008" + mioModello)) {
                        numFabbricatiOrdinari++;
                    }
                    //fabbricati in cedolare secca
                    if (doc.esisteCampo(quadro + miaRiga + "011" + mioModello)) {
                        if (L(quadro + miaRiga + "002" + mioModello) == 0) {
                            numFabbricatiCedolareAgevolata++;
                        } else {
                            numFabbricatiCedolareOrdinaria++;
                        }
                    }
                }
                numFabbricatiOrdinari = Math.min(numFabbricatiOrdinari,
                        numRigheFabbricati - numFabbricatiCedolareAgevolata - numFabbricatiCedolareOrdinaria);
                if (numFabbricatiOrdinari < 0) {
                    numFabbricatiOrdinari = 0;
                }

                //calcolo dei totali
                imponibile_ordinario += D(quadroB + miaRiga + "015" + mioModello);
                imponibile_cedolare21 += D(quadroB + miaRiga + "013" + mioModello);
                imponibile_cedolare19 += D(quadroB + miaRiga + "014" + mioModello);
            }
        }
        String codice;
        codice = "PL003" + colonna + "00000001";
        comodo = imponibile_ordinario;
        inserisciCampo(codice, comodo);
        //Controlla che il riquadro PL003 (ordinaria) non si discosti di piu' di un'unita'
        //per ogni fabbricato
        if (Math.abs(F(codice) - comodo) > numFabbricatiOrdinari)
            rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice, F(codice), (comodo));
        codice = "PL006A" + colonna.substring(1) + "00000001";
        comodo = imponibile_cedolare21;
        inserisciCampo(codice, comodo);
        //Controlla che il riquadro PL006A non si discosti di piu' di un'unita'
        //per ogni fabbricato
        if (Math.abs(F(codice) - comodo) > numFabbricatiCedolareOrdinaria)
            rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice, F(codice), (comodo));
        codice = "PL006B" + colonna.substring(1) + "00000001";
        comodo = imponibile_cedolare19;
        inserisciCampo(codice, comodo);
        //Controlla che il riquadro PL006B non si discosti di piu' di un'unita'
        //per ogni fabbricato
        if (Math.abs(F(codice) - comodo) > numFabbricatiCedolareAgevolata)
            rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice, F(codice), (comodo));
        codice = "PL006" + colonna + "00000001";

        comodo = L("PL006A" + colonna.substring(1) + "00000001") + L("PL006B" + colonna.substring(1) + "00000001");
        inserisciCampo(codice, comodo);
        if (F(codice) != comodo)
            rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice, F(codice), (comodo));
        return rc;
    }

    private long liquidaPL04(String colonna){
        long somma=0;
        int indmod,indriga;
        String quadroC=colonna.equals("001")?"CD":"CC";
        int numMaxMod=dich.maxModuliDaQuadro(quadroC);
        for( indmod=1;indmod<=numMaxMod;indmod++){
            String modello=Util.formNum(8,indmod);
            for( indriga=1;indriga<=3;indriga++){
                String riga=Util.formNum(3,indriga);
                somma+=L(quadroC+riga+"003"+modello);
            }
            for( indriga=6;indriga<=8;indriga++){
                String riga=Util.formNum(3,indriga);
                somma+=L(quadroC+riga+"002"+modello);
            }
        }
        LavoroStraordinario ls = new LavoroStraordinario(d,doc,quadroC,5,(BI("Casella mod. 730 integrativo")>0));
        somma+=ls.calcolaVariazioneReddito();
        return somma;
    }

    private float liquidaPL05(String colonna){
        int numMaxMod=0;
        float comodo=0;//var ausiliaria
        String XD=colonna.equals("001")?"XD":"YD";
        String quadroD=colonna.equals("001")?"DD":"DC";
        int coniuge=colonna.equals("001")?0:66;
        float PL5=F(XD+"001004"+"00000001");
        String data_nascita=BS(21+coniuge);
        int eta=120;
        if(data_nascita.length()==8) {
            eta=d.getInf().ANNO_RIFERIMENTO-Util.valoreInt(data_nascita.substring(4,8));
        }
        int indmod,indriga;
        numMaxMod=dich.maxModuliDaQuadro(quadroD);
        for(indmod=1;indmod<=numMaxMod;indmod++) {
            String modello=Util.formNum(8,indmod);
            for(indriga=1;indriga<=7;indriga++) {
                String riga=Util.formNum(3,indriga);
                if(indriga==1 || indriga==2){
                    PL5 += F(quadroD + riga + "002" + modello);
                }else if(indriga==3){
                    if(F(quadroD + riga + "001" + modello)==1){
                        if(eta<35){
                            PL5 += F(quadroD + riga + "002" + modello)*0.6F;
                        }else{
                            PL5 += F(quadroD + riga + "002" + modello)*0.75F;
                        }
                    }else if(F(quadroD + riga + "001" + modello)==2){
                        PL5 += F(quadroD + riga + "002" + modello)*0.85F;
                    }else{
                        PL5 += F(quadroD + riga + "002" + modello);
                    }
                }else if(indriga==4){
                    if(F(quadroD + riga + "001" + modello)==1||F(quadroD + riga + "001" + modello)==2||F(quadroD + riga + "001" + modello)==3){
                        comodo = F(quadroD + riga + "002" + modello) - F(quadroD + riga + "003" + modello);
                        if (comodo < 0)
                            comodo = 0;
                        PL5 += comodo;
                    }else if(F(quadroD + riga + "001" + modello)==4|| F(quadroD + riga + "001" + modello)==5|| F(quadroD + riga + "001" + modello)==6){
                        PL5 += F(quadroD + riga + "002" + modello);
                    }
                }else if(indriga==5) {
                    comodo = F(quadroD + riga + "002" + modello) - F(quadroD + riga + "003" + modello);
                    if (comodo < 0)
                        comodo = 0;
                    PL5 += comodo;
                }else if(indriga==6) {
                    if(F(quadroD + riga + "001" + modello)==10 && F(quadroD + riga + "002" + modello)==1)
                        PL5+= F(quadroD+riga+"004"+modello);
                }else if(indriga==7){
                    if(F(quadroD + riga + "002" + modello)==1)
                        PL5+= F(quadroD+riga+"004"+modello);
                }

            }
        }
        return Math.round(PL5);
    }

    private long liquidaPL11(String colonna){
        String XC="";
        String ZC="";
        double comodo=0;
        if(colonna.equals("001")) {
            ZC="ZC";
            XC="XC";
        }else {
            ZC="SC";
            XC="YC";
        }
        comodo=D("PL001"+colonna+"00000001")+D("PL002"+colonna+"00000001")+
                D("PL003"+colonna+"00000001")+D("PL004"+colonna+"00000001")+
                D("PL005"+colonna+"00000001");
        if((F(ZC+"005001"+"00000001"))>0&& (F(XC+"005001"+"00000001")==1))
            comodo-=(F(ZC+"005001"+"00000001"));
        return Math.round(comodo);
    }

    private float liquidaPL13(String colonna){
        if(d.getInf().ASSISTENZA){
            aggiornaOneri(colonna);
        }
        float oneriDeducibili=0;
        int numMaxMod=1;
        String quadroE,PLcontributo;
        if(colonna.equals("001")) {
            quadroE="ED";
            PLcontributo="PL102";
        }else {
            quadroE="EC";
            PLcontributo="PL122";
        }
        numMaxMod=dich.maxModuliDaQuadro(quadroE);
        for(int indmod=1;indmod<=numMaxMod;indmod++) {
            String mioModello=mod(indmod);
            oneriDeducibili+=F(quadroE+"022002"+mioModello);
            if(F(quadroE+"026001"+mioModello)!=0)
                oneriDeducibili+=F(quadroE+"026002"+mioModello);
        }
        oneriDeducibili+=F(quadroE+"021001"+"00000001")+ F(quadroE+"023001"+"00000001")+
                F(quadroE+"024001"+"00000001")+ F(quadroE+"025001"+"00000001");
        float Contributo = 0;
        if (F(PLcontributo+"005"+"00000001")>0) {
            Contributo=F(PLcontributo+"005"+"00000001");
        }
        else {
            Contributo=F(PLcontributo+"006"+"00000001");
        }
        oneriDeducibili+=  F(quadroE+"027002"+"00000001")+F(quadroE+"028002"+"00000001")
                +F(quadroE+"029002"+"00000001")+F(quadroE+"030002"+"00000001")+F(quadroE+"031003"+"00000001")
                +Contributo;
        return Math.round(oneriDeducibili);
    }

	/** Liquida rigo 28 e tolleranza. */
	private float[] liquidaPL28(String colonna){
		// inizializzo
		float detraz19 = 0.0f, sommaE1_E3 = 0.0f;
		boolean rateizzazione = false;
		float limite = 0.0f;
		float totaleSpeseRateizzate = 0.0f;
		float comodo = 0.0f;		// variabile comodo
		float[] comodo3 = {0.0f, 0.0f, 0.0f};
		String mod1 = "00000001", mod2 = "00000002", mod3 = "00000003";
		String quadroE;
		// memorizzo in quadroE il quadro che sarà usato
		if ( colonna.equals("001") )
			quadroE = "ED";
		else
			quadroE = "EC";

		sommaE1_E3 = F(quadroE+"001001"+mod1) + F(quadroE+"001002"+mod1)
          	+ F(quadroE+"002001"+mod1) + F(quadroE+"003001"+mod1);

		// Linea di separazione relativa al parametro 
		// E1, E2, E3 DETRAZIONI
	
		if (F(quadroE+"001001"+mod1) == 0 && F(quadroE+"001002"+mod1) == 0 
						   && F(quadroE+"002001"+mod1) == 0)
			limite = 15494;
		else
			limite = 15365;
	
		if (F(quadroE+"000000"+mod1) != 0 && (sommaE1_E3) > (limite) )     
		{
			totaleSpeseRateizzate = sommaE1_E3;
			rateizzazione = true;
		}
		else
		{
			totaleSpeseRateizzate = 0.0f;
			rateizzazione = false;
		}
	
		if (rateizzazione) 
			sommaE1_E3 = sommaE1_E3 / 4;
	
		// Fine linea di separazione
	
		detraz19 += sommaE1_E3;

		if (F(quadroE+"005000"+mod1) != 0)
			detraz19 += F(quadroE+"005001"+mod1)/4;
		else
			detraz19 += F(quadroE+"005001"+mod1);
	
		detraz19 += F(quadroE+"006001"+mod1)/4;
		detraz19 += F(quadroE+"006001"+mod2)/4;
		detraz19 += F(quadroE+"006001"+mod3)/4;
		detraz19 += F(quadroE+"007001"+mod1) + F(quadroE+"008001"+mod1)
	    				+ F(quadroE+"009001"+mod1) + F(quadroE+"010001"+mod1)
	          			+ F(quadroE+"011001"+mod1) + F(quadroE+"012001"+mod1)
	          			+ F(quadroE+"013001"+mod1) + F(quadroE+"015001"+mod1);
	
		for (int indmod = 1, numMaxMod = dich.maxModuliDaQuadro(quadroE); indmod < (numMaxMod + 1); indmod++)     
		{
			String	modello = Util.formNum(8, indmod);
	
			if (F(quadroE+"004000"+modello) != 0)
				detraz19 += F(quadroE+"004001"+modello)/4;
			else
				detraz19 += F(quadroE+"004001"+modello);
			detraz19 += F(quadroE+"014001"+modello) + F(quadroE+"016001"+modello)
  				+ F(quadroE+"016002"+modello);
			for (int indriga = 17; indriga < 20; indriga++)     
			{
	          	String riga = Util.formNum(3, indriga);
	          	if (F(quadroE+riga+"001"+modello) != 0)
	            	detraz19 += F(quadroE + riga + "002" + modello);
			}
		}
		
		int tolleranzaDetrazioni = 0;
		
		if ( detraz19 > 0 ) {
			tolleranzaDetrazioni = 3;
		}
	  
		comodo3[0] = Math.round(detraz19*.19);
		comodo3[1] = totaleSpeseRateizzate;
		if(rateizzazione)
			comodo3[2] = 1;
		else
			comodo3[2] = 0;
		
		varGlob.scriviImporto( "tolleranzapl018" + colonna, tolleranzaDetrazioni);
	  	return comodo3;
	}

	/** Liquida rigo 29 e tolleranza. */
	private float liquidaPL29(String colonna){
	  	String QuadroE;
	  	float detraz36 = 0.0f, detraz41 = 0.0f;
	  	int tolleranzaDetrazioni = 0;
	  
	  	if ( colonna.equals("001") )
	      	QuadroE = "ED";
	  	else
	      	QuadroE = "EC";
	
	  	for (int indmod = 1, numMaxMod = dich.maxModuliDaQuadro(QuadroE); indmod < (numMaxMod + 1); indmod++)     {
	      	String modello = Util.formNum(8, indmod);
	      	for (int indriga = 41; indriga < 45; indriga++)     {
		          	String riga = Util.formNum(3, indriga);
		          	float anno	= F(QuadroE+riga+"001"+modello);
		          	float codice	= F(QuadroE+riga+"005"+modello);
		          	float rideterminazione	= F(QuadroE+riga+"007"+modello);
		          	float importoSpesa	= F(QuadroE+riga+"009"+modello);
		          	float rataCorrente	= 0.0f;
		          	float opzioneRateizzazione	= 0.0f;
		          	float rataSpettante	= 0.0f;
		          	
		          	if ( importoSpesa > 0 ) {
		          		tolleranzaDetrazioni++;
		          	}
		          	
		          	if (F(QuadroE+riga+"C08"+modello) > 0)
		          	{
		              	rataCorrente = F(QuadroE+riga+"C08"+modello);
		              	opzioneRateizzazione  = 10;
		          	}
		          	else if (F(QuadroE+riga+"B08"+modello) > 0)
		          	{
		              	rataCorrente = F(QuadroE+riga+"B08"+modello);
		              	opzioneRateizzazione  = 5;
		          	}
		          	else if (F(QuadroE+riga+"A08"+modello) > 0)
		          	{
		              	rataCorrente = F(QuadroE+riga+"A08"+modello);
		              	opzioneRateizzazione  = 3;
		          	}
		          	 
		          	// istanzio la classe per il caso
		          	Ristrutturazione rigaRP = new Ristrutturazione(d, doc, QuadroE, indriga, indmod);
		          	// verifico se richiesta rideterminazione
		          	if (rideterminazione == 0)
		          	{
		              	// solo se esiste un'opzione di rateizzazione
		              	if (opzioneRateizzazione != 0)
		              		rataSpettante = (float) Math.round(importoSpesa/opzioneRateizzazione);
		
		          	}
		          	else {
		            		tolleranzaDetrazioni++;
				          	// CASO 1  
				          	if ((codice == 0 || codice == 4) && (rataCorrente == 1))
				              	rataSpettante = rigaRP.liquida_Ristrutturazione_Caso1(QuadroE, riga, modello);
				          	// CASO 2 
				          	if ((codice == 0 || codice == 1) && (rataCorrente == 2 || rataCorrente == 3 || rataCorrente == 4 || rataCorrente == 5))
				              	rataSpettante = rigaRP.liquida_Ristrutturazione_Caso2(QuadroE, riga, modello);
				          	// CASO 3 
				          	if ((codice == 2 || codice == 3))
				              	rataSpettante = rigaRP.liquida_Ristrutturazione_Caso3(QuadroE, riga, modello);
		          	}
		  			// Fine rideterminazione
					
		          	if (anno == 2006 && F(QuadroE+riga+"002"+modello) == 1 && F(QuadroE+riga+"004"+modello) != 3)
		              	detraz41 += rataSpettante;
		          	else
		              	detraz36 += rataSpettante;
	      	}
	  	}
	  	detraz36 = Math.round(detraz36 * 0.36);
	  	detraz41 = Math.round(detraz41 * 0.41);
	  	varGlob.scriviImporto( "tolleranzapl019" +colonna, tolleranzaDetrazioni);

	  	return detraz36 + detraz41;
	}

	/** Liquida rigo 32 */
	private float liquidaPL32(String colonna){
		String QuadroE;
		float rigoCod1 = 0.0f, rigoCod2 = 0.0f, borsa = 0.0f, mobili = 0.0f;
		if ( colonna.equals("001") )
			QuadroE = "ED";
		else 
			QuadroE = "EC";

		// dottorato
		if (F(QuadroE+"081001"+"00000001") ==  1)
			borsa = (float) 516.46;
		else
			borsa = 0;
		
		for (int indmod = 1, numMaxMod = dich.maxModuliDaQuadro(QuadroE); indmod < (numMaxMod + 1); indmod++)     {
	     	String mioModello = Util.formNum(8, indmod);
	    	
			if (F(QuadroE+"083001"+mioModello) == 1)
		      	rigoCod1 += F(QuadroE+"083002"+mioModello);

	    	if (F(QuadroE+"083001"+mioModello) == 2)
	      		rigoCod2 += F(QuadroE+"083002"+mioModello);
			// arrotondo all'unità
			mobili += (float) (Math.round(F(QuadroE+"082001"+mioModello)/5));
		}

		// controllo se è stato superato il 30% della lorda
		float impostalorda = F("PL016"+colonna+"00000001");
		if (rigoCod2 > impostalorda*0.3)
			rigoCod2 = impostalorda*0.3f;
		// fine controllo
		mobili = (float) (Math.round(mobili*0.2));
		
		return Math.round(borsa + rigoCod1 + rigoCod2 + mobili); 
	}

	// liquida il credito relativo al PL34 e al PL131
	private float[] liquidaPL34_PL131_All(String colonna) {
		float comodo[] = {0,0};
		float A=0, K=0, creditoVenditaPrimaCasa=0, residuo=0,Credito;
		float rigo_11, tot;
		
		String mod1 = "00000001";
		String QuadroB = (colonna.equals("001"))? "GD":"GC";
		
		Credito = F(QuadroB+"001001"+mod1) + F(QuadroB+"001002"+mod1) - F(QuadroB+"001003"+mod1);
		
		if(Credito<0) Credito=0;
		
		rigo_11 = F("PL016"+colonna+mod1);
		
		tot=0;
		for(int c=21; c<34; c++){
			String riga = Util.formNum(3, c);
		    tot+=F("PL"+riga+colonna+"00000001");
		}
		    
		A=rigo_11-tot;
		
		if(A<=0){
			creditoVenditaPrimaCasa = 0;
			residuo = Credito;
		}
		else{
			K=A-Credito;
			
			if(K>=0){
				creditoVenditaPrimaCasa = Credito;
		    	residuo = 0;
			}
			else{
				creditoVenditaPrimaCasa = A;
				residuo = Credito-A;
			}
		}
		
		comodo[0] = creditoVenditaPrimaCasa;
		comodo[1] = residuo;
		return comodo;
	
	}

	// PL145 PL146 CREDITI ESTERI 
	// per l'assistenza
	private void liquidaPLAssistenzaCreditiEsteri(String colonna){
		String QuadroG = "";
		String RigoPL, mod1 = "00000001";
		if(colonna.equals("001")) { QuadroG = "GD"; RigoPL = "145"; }
					else { QuadroG = "GC"; RigoPL = "146"; }

		int numMaxMod = dich.maxModuliDaQuadro(QuadroG);
		// riporto il credito solo se esiste un solo modello
		if(numMaxMod == 1  && d.getInf().ASSISTENZA) {
			inserisciCampo("PL"+RigoPL+"001"+mod1, F(QuadroG+"004"+"002"+mod1));
			inserisciCampo("PL"+RigoPL+"002"+mod1, F(QuadroG+"004"+"008"+mod1) + F("PL054"+colonna+mod1));
			inserisciCampo("PL"+RigoPL+"003"+mod1, F(QuadroG+"004"+"001"+mod1));
			inserisciCampo("PL"+RigoPL+"004"+mod1, F(QuadroG+"004"+"009"+mod1) + F("PL054"+colonna+mod1));
		}
	}

	// liquida il credito PL36 e PL134
	private float[] liquidaPL36_PL134_All(String colonna) {
		float comodo[] = {0,0};
		float A=0, K=0, Credito_Capiente=0, residuo=0,Credito=0,rigo_lorda,tot;
		String mod1 = "00000001";
		String QuadroE = (colonna.equals("001"))? "GD":"GC";
		String modulo;
		
		for(int indmod=1, numMaxMod = dich.maxModuliDaQuadro(QuadroE); indmod<numMaxMod+1; indmod++){
			modulo = mod(indmod);
			Credito += F(QuadroE+"003004"+modulo) + F(QuadroE+"003005"+modulo) - F(QuadroE+"003006"+modulo);	
		}
		if(Credito<0) Credito=0;
		
		rigo_lorda = F("PL016"+colonna+mod1);
		
		tot=0;
		for(int c=21; c<36; c++){
			String riga = Util.formNum(3, c);
		    tot+=F("PL"+riga+colonna+"00000001");
		}
		    
		A=rigo_lorda-tot;
		
		if(A<=0){
			Credito_Capiente = 0;
			residuo = Credito;
		}
		else{
			K=A-Credito;
			
			if(K>=0){
				Credito_Capiente = Credito;
		    	residuo = 0;
			}
			else{
				Credito_Capiente = A;
				residuo = Credito-A;
			}
		}
		
		comodo[0] = Credito_Capiente;
		comodo[1] = residuo;
		return comodo;
	}

	// liquida il credito PL37 e PL135
	private float[] liquidaPL37_PL135_All(String colonna) {
		float comodo[] = {0,0};
		float A=0, K=0, Credito_Capiente=0, residuo=0,Credito=0,rigo_lorda,tot;
		String mod1 = "00000001";
		String QuadroE = (colonna.equals("001"))? "GD":"GC";
		
		Credito = F(QuadroE+"008001"+mod1) + F(QuadroE+"008002"+mod1) - F(QuadroE+"008003"+mod1);
		
		if(Credito<0) Credito=0;
		
		rigo_lorda = F("PL016"+colonna+mod1);
		
		tot=0;
		for(int c=21; c<37; c++){
			String riga = Util.formNum(3, c);
		    tot+=F("PL"+riga+colonna+"00000001");
		}
		    
		A=rigo_lorda-tot;
		
		if(A<=0){
			Credito_Capiente = 0;
			residuo = Credito;
		}
		else{
			K=A-Credito;
			
			if(K>=0){
				Credito_Capiente = Credito;
		    	residuo = 0;
			}
			else{
				Credito_Capiente = A;
				residuo = Credito-A;
			}
		}
		
		comodo[0] = Credito_Capiente;
		comodo[1] = residuo;
		return comodo;
	}

	/**
	 * CREDITI DI RESIDENZA
	 * liquidaPL35 Credito di residenza incremento occupazione
	 */
	private float[] liquidaPL35_PL132_All(String colonna){
		float comodo[] = {0,0};
		float A=0, Z=0, creditoIncrementoOccupazione=0, residuo=0;
		String mod1 = "00000001";
		String QuadroB = (colonna.equals("001"))? "GD":"GC";
		float Credito = F(QuadroB+"007001"+mod1) - F(QuadroB+"007002"+"00000001");
		if( Credito < 0 )
		  	Credito = 0;
		float rigo_11 = F("PL016"+colonna+mod1);
		float tot = 0;
		for ( int c = 21; c < 35; c++ ){
		 	String riga = Util.formNum(3, c);
		  	tot += F("PL"+riga+colonna+"00000001");
		}    
		   
		A = rigo_11-tot;
		if ( A <= 0 ) {
		  	creditoIncrementoOccupazione = 0;
		  	residuo = Credito;
		} else {
			Z = A-Credito;
			if ( Z >= 0 ) {
			  	creditoIncrementoOccupazione = Credito;
			  	residuo = 0;
			} else
			{
				creditoIncrementoOccupazione = A;
				residuo = Credito-A;
			}
		}
		  comodo[0] = creditoIncrementoOccupazione;
		  comodo[1] = residuo;
		  return comodo;
	}

	/**
	 * Controllo e liquidazione PL54.
	 */
	private int liquidaPL54(String colonna) {
		int rc = 0;
		float comodo = 0f;
		float tolleranza = 0f;
		float totaleCredito = 0f;
		int numMaxMod = 1;
		String quadroG, quadroCrediti;
		float totImpostaEstera = 0f;

		if (colonna.equals("001")) {
			quadroG = "GD";
			quadroCrediti = "XR";
		} else {
			quadroG = "GC";
			quadroCrediti = "YR";
		}
		numMaxMod = dich.maxModuliDaQuadro(quadroG);
		// in assistenza si liquida la sezione dei redditi esteri
		if (d.getInf().ASSISTENZA) {
			Sezione sz = new SezioneRedditiEsteri(
					d,					// dichiarazione 
					doc,				// documento 
					quadroG,			// quadro su cui lavora
					numMaxMod,			// max num moduli
					4,
					4,
					"73012_SezioneRedditiEsteri", // chiave di properties 
					D("PL011" + colonna + "00000001"),
					D("PL016" + colonna + "00000001"),
					D("PL051" + colonna + "00000001"),
					aliquote);
			sz.liquida();
		}
		for (int indmod = 1; indmod <= numMaxMod; ++indmod) {
			String mioModello = Util.formNum(8, indmod);
			// tolleranza di 1 euro per modulo se sezione compilata
			if (dich.esisteQuadroRigaModello(quadroG, "004", mioModello)) {
				tolleranza++;
			}
			totImpostaEstera +=
				F(quadroG + "004004" + mioModello);
		}
		for (int indriga = 1; indriga <= 99; ++indriga) {
			String riga = Util.formNum(3, indriga);
			comodo = F(quadroCrediti + riga + "003" + "00000001")
			- F(quadroCrediti + riga + "004" + "00000001");
			if (comodo < 0) comodo = 0;
			comodo = Math.min(F(quadroCrediti + riga + "002" + "00000001"), comodo);
			totaleCredito += comodo;
			inserisciCampo((quadroCrediti + riga + "006" + "00000001"),
					comodo + F(quadroCrediti + riga + "004" + "00000001"));
		}
		inserisciCampo("PL054" + colonna + "00000001", totaleCredito);
		if (Math.abs(F("PL054" + colonna + "00000001") - totaleCredito)
			 >
			tolleranza + 1.0f) {
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018",
				"PL054" + colonna + "00000001", F("PL054" + colonna + "00000001"), totaleCredito);
		}
		if (F("PL054" + colonna + "00000001") > totImpostaEstera + 1.0f) {
			rc = d.DIA(rc, 16, codFiscDichiarante, "1027",
				"PL054" + colonna + "00000001", F("PL054" + colonna + "00000001"), totImpostaEstera);
		}
		return rc;
	}

	/**
	 * Calcolo delle ritenute per il rigo PL56.
	 */
	private float liquidaPL56(String colonna) {
		int numMaxMod = 0;
		String quadroC, quadroD, quadroF, XC, XD;
		if (colonna.equals("001")) {
			quadroC = "CD";
			quadroD = "DD";
			quadroF = "FD";
			XC = "XC";
			XD = "XD";
		} else {
			quadroC = "CC";
			quadroD = "DC";
			quadroF = "FC";
			XC = "YC";
			XD = "YD";
		}
		numMaxMod = dich.maxModuliDaQuadro(quadroD);
		numMaxMod = Util.aggRc(numMaxMod, dich.maxModuliDaQuadro(quadroF));
		float ritenute = F(XD + "002003" + "00000001");
		for (int indmod = 1; indmod <= numMaxMod; ++indmod) {
			String mioModello = Util.formNum(8, indmod);
			for (int indriga = 1; indriga <= 3; ++indriga) {
				String riga = Util.formNum(3, indriga);
				ritenute
					+= F(quadroD + riga + "004" + mioModello);
			}
			if (F(quadroD + "004001" + mioModello) != 7.0f) {
				ritenute += F(quadroD + "004004" + mioModello);
			}
			ritenute += F(quadroD + "005004" + mioModello);
			if (F(quadroD + "006002" + mioModello) == 1) {
				ritenute += F(quadroD + "006007" + mioModello);
			}
			if (F(quadroD + "007002" + mioModello) == 1) {
				ritenute += F(quadroD + "007007" + mioModello);
			}
			ritenute += F(quadroF + "013002" + mioModello);
		}
		if (F(XC + "005001" + "00000001") == 0) {
			ritenute += F(quadroF + "002005" + "00000001");
		}
		ritenute += (F(quadroC + "009001" + "00000001")
					+ F(quadroF + "002001" + "00000001"));
		LavoroStraordinario ls = new LavoroStraordinario(
				d,						//	dichiarazione
				doc,					//	documento
				quadroC,				//	quadro su cui opera
				5,
				BI("Casella mod. 730 integrativo") > 0
		);
		ritenute += ls.calcolaRitenute();

		return ritenute;
	}

	/**
	 * Controlli dei crediti per redditi prodotti all'estero.
	 */
	private int liquidaPL_Crediti_Esteri(String colonna) {
		int rc = 0;
		rc = Util.aggRc(rc, liquidaPL_Crediti_Esteri_Anno(colonna));
		rc = Util.aggRc(rc, liquidaPL_Crediti_Esteri_Stato(colonna));
		rc = Util.aggRc(rc, liquidaPL_Crediti_Esteri_Totale(colonna));
		return rc;
	}

	/**
	 * Controllo e liquidazione righi PL145/146 del Mod. 73012
	 */
	private int liquidaPL_Crediti_Esteri_Anno(String colonna) {
		String rigoDic, quadroCrediti;
		String mod1 = mod(1);
		int numMaxMod = 1;
		int rc = 0;

		if (colonna.equals("001")) {
			rigoDic = "145";
			quadroCrediti = "XR";
		} else {
			rigoDic = "146";
			quadroCrediti = "YR";
		}
		numMaxMod = dich.maxModuliDaQuadro("PL");
		// primi controlli
		if (F(quadroCrediti + "001001" + mod1) != 0) {
			for (int indriga = 1; indriga <= 99; ++indriga) {
				String riga = Util.formNum(3, indriga);
				boolean trovato = false;
				if (F(quadroCrediti + riga + "001" + mod1) != 0) {
					for (int indmod = 1; indmod <= numMaxMod; ++indmod) {
						String modello = Util.formNum(8, indmod);
						if (F(quadroCrediti + riga + "001" + mod1) != 0
								&& F(quadroCrediti + riga + "001" + mod1) ==
									F("PL" + rigoDic + "001" + modello)) {
							trovato = true;
							if (Math.abs(F(quadroCrediti + riga + "006" + mod1) -
										 F("PL" + rigoDic + "002" + modello)) >
										 F(quadroCrediti + riga + "005" + mod1)) {
								rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018",
									"PL" + rigoDic + "002" + modello, F("PL" + rigoDic + "002" + modello),
									F(quadroCrediti + riga + "005" + mod1));
							}

						}
					}
				}
			}
		}
		// secondi controlli
		for (int indmod = 1; indmod <= numMaxMod; ++indmod) {
			String modello = Util.formNum(8, indmod);
			boolean trovato = false;
			if (F("PL" + rigoDic + "001" + modello) != 0) {
				for (int indriga = 1; indriga <= 99 && (!trovato); ++indriga) {
					String riga = Util.formNum(3, indriga);
					if (F("PL" + rigoDic + "001" + modello)
						==
						F(quadroCrediti + riga + "001" + mod1)) {
						trovato = true;
					}
				}
				if (!trovato) {
					rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "2024",
						"PL" + rigoDic + "001" + modello, F("PL" + rigoDic + "001" + modello), "");
				}
			}
		}
		return rc;
	}

	/**
	 * Controllo e liquidazione righi PL145/146
	 * del Mod. 73012
	 */
	private int liquidaPL_Crediti_Esteri_Stato(String colonna) {
		String rigoDic, quadroCrediti;
		String mod1 = mod(1);
		int numMaxMod = 1;
		int rc = 0;

		if (colonna.equals("001")) {
			rigoDic = "145";
			quadroCrediti = "XE";
		} else {
			rigoDic = "146";
			quadroCrediti = "YE";
		}
		numMaxMod = dich.maxModuliDaQuadro("PL");
		// primo controllo
		if (F(quadroCrediti + "001001" + mod1) != 0) {
			for (int indriga = 1; indriga <= 99; ++indriga) {
				String riga = Util.formNum(3, indriga);
				boolean trovato = false;
				if (F(quadroCrediti + riga + "001" + mod1) != 0) {
					for (int indmod = 1; indmod <= numMaxMod; ++indmod) {
						String modello = Util.formNum(8, indmod);
						for (int indcol = 3; indcol <= 5; ++indcol) {
							if (indcol != 4) {
								String colonnaStato = Util.formNum(3, indcol);
								String colonnaCredito = Util.formNum(3, indcol + 1);
								if ((F(quadroCrediti + riga + "001" + mod1) != 0)
									&&
									(F(quadroCrediti + riga + "001" + mod1)
									 ==
									 F("PL" + rigoDic + "001" + modello))
									&&
									(F(quadroCrediti + riga + "002" + mod1)
									 ==
									 F("PL" + rigoDic + colonnaStato + modello))) {
									if (trovato) {
										rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "2025",
											"PL" + rigoDic + colonnaStato + modello,
											F("PL" + rigoDic + colonnaStato + modello), "");
									}
									trovato = true;
									float limite = F(quadroCrediti + riga + "003" + mod1)
										+ F(quadroCrediti + riga + "004" + mod1);
									if (F("PL" + rigoDic + colonnaCredito + modello) > limite + 1.0f) {
										rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018",
											"PL" + rigoDic + colonnaCredito + modello,
											F("PL" + rigoDic + colonnaCredito + modello),
											limite);
									}
								}
							}
						}
					}
				}
			}
		}
		// secondo controllo
		for (int indmod = 1; indmod <= numMaxMod; ++indmod) {
			String modello = Util.formNum(8, indmod);
			boolean trovato = false;
			for (int indcol = 3; indcol <= 5; ++indcol) {
				if (indcol != 4) {
					String colonnaStato = Util.formNum(3, indcol);
					if (F("PL" + rigoDic + colonnaStato + modello) != 0) {
						for (int indriga = 1; indriga <= 99 && (!trovato); ++indriga) {
							String riga = Util.formNum(3, indriga);
							if (F("PL" + rigoDic + "001" + modello)
								==
								F(quadroCrediti + riga + "001" + mod1)
								&&
								F("PL" + rigoDic + colonnaStato + modello)
								==
								F(quadroCrediti + riga + "002" + mod1)) {
								trovato = true;
							}
						}
						if (!trovato) {
							rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "2026",
								"PL" + rigoDic + colonnaStato + modello, F("PL" + rigoDic + colonnaStato + modello), "");
						}
					}
				}
			}
		}
		return rc;
	}

	/**
	 * Controllo e liquidazione righi PL145/146
	 * del Mod. 73012.
	 */
	private int liquidaPL_Crediti_Esteri_Totale(String colonna) {
		String mod1 = mod(1);
		int numMaxMod = 1;
		int rc = 0;
		String rigoDic, quadroCrediti, SecondaTabCrediti;

		if (colonna.equals("001")) {
			rigoDic = "145";
			quadroCrediti = "XR";
			SecondaTabCrediti = "XE";
		} else {
			rigoDic = "146";
			quadroCrediti = "YR";
			SecondaTabCrediti = "YE";
		}
		numMaxMod = dich.maxModuliDaQuadro("PL");
		for (int indrigaTab1 = 1; indrigaTab1 <= 99; ++indrigaTab1) {
			String riga1 = Util.formNum(3, indrigaTab1);
			if (F(quadroCrediti + riga1 + "001" + mod1) != 0) {
				float Totalone = 0f;
				Totalone = F(quadroCrediti + riga1 + "006" + mod1) -
							F(quadroCrediti + riga1 + "004" + mod1);
				if (Totalone < 0)
					Totalone = 0;
				for (int indrigaTab2 = 1; indrigaTab2 <= 99; ++indrigaTab2) {
					String riga2 = Util.formNum(3, indrigaTab2);
					if ((F(quadroCrediti + riga1 + "001" + mod1)
						==
						F(SecondaTabCrediti + riga2 + "001" + mod1))) {
						Totalone += F(SecondaTabCrediti + riga2 + "004" + mod1);
					}
				}
				float dichiarato = 0f;
				for (int indmod = 1; indmod <= numMaxMod; ++indmod) {
					String modello = Util.formNum(8, indmod);
					if (F(quadroCrediti + riga1 + "001" + mod1) != 0) {
						if (F(quadroCrediti + riga1 + "001" + mod1)
							==
							F("PL" + rigoDic + "001" + modello)) {
							dichiarato += F("PL" + rigoDic + "004" + modello)
								+ F("PL" + rigoDic + "006" + modello);
						}
					}
				}
				String DGN = "";
				if (F(quadroCrediti + riga1 + "001" + mod1) == 2006) {
					DGN = "2027";
				} else
				if (F(quadroCrediti + riga1 + "001" + mod1) == 2001) {
					DGN = "2028";
				} else
				if (F(quadroCrediti + riga1 + "001" + mod1) == 2002) {
					DGN = "2029";
				} else
				if (F(quadroCrediti + riga1 + "001" + mod1) == 2003) {
					DGN = "2030";
				} else
				if (F(quadroCrediti + riga1 + "001" + mod1) == 2004) {
					DGN = "2031";
				} else
				if (F(quadroCrediti + riga1 + "001" + mod1) == 2005) {
					DGN = "2032";
				} else
				if (F(quadroCrediti + riga1 + "001" + mod1) == 2007) {
					DGN = "2034";
				} else
				if (F(quadroCrediti + riga1 + "001" + mod1) == 2008) {
					DGN = "2035";
				} else
				if (F(quadroCrediti + riga1 + "001" + mod1) == 2009) {
					DGN = "2618";
				} else
				if (F(quadroCrediti + riga1 + "001" + mod1) == 2010) {
					DGN = "2619";
				} else
				if (F(quadroCrediti + riga1 + "001" + mod1) == 2011) {
					DGN = "2620";
				} else {
					DGN = "2033";
				}
				if (Math.abs(Totalone - dichiarato) > 3.0f) {
					rc = d.DIA(rc, codGravConferma, codFiscDichiarante, DGN,
						"PL" + rigoDic + "001",
						dichiarato, Totalone);
				}
			}
		}
		return rc;
	}

private int liquidaPLEsclusione(){
	
		int[] flagEsclusione = new int[131];
		int rc = 0;
		
		flagEsclusione[74] = (int)varGlob.ricavaImporto("RecBDic");
		flagEsclusione[75] = (int)varGlob.ricavaImporto("RecBSost");
		flagEsclusione[76] = (int)varGlob.ricavaImporto("RecBTutore");
		
		flagEsclusione[77] = (int)varGlob.ricavaImporto("AD");
		flagEsclusione[78] = (int)varGlob.ricavaImporto("BD");
		flagEsclusione[79] = (int)varGlob.ricavaImporto("CD");
		flagEsclusione[80] = (int)varGlob.ricavaImporto("DD");
		flagEsclusione[81] = (int)varGlob.ricavaImporto("FD");
		
		flagEsclusione[125] = (int)varGlob.ricavaImporto("RecBCon");		
		flagEsclusione[126] = (int)varGlob.ricavaImporto("AC");
		flagEsclusione[127] = (int)varGlob.ricavaImporto("BC");
		flagEsclusione[128] = (int)varGlob.ricavaImporto("CC");
		flagEsclusione[129] = (int)varGlob.ricavaImporto("DC");
		flagEsclusione[130] = (int)varGlob.ricavaImporto("FC");
		

				
		rc = Util.aggRc(rc, controlloCodiciEclusione(rc,flagEsclusione,"74-81,125-130,"));
	
		return rc;
	}

	private long liquidaPLTassSeparata(int col,int indCol){
		float comodo=0;
		float accontoDovuto = 0;
		String quadro;
		if (indCol == 1) quadro = "DD";
		else quadro = "DC";
		int numMaxMod = dich.maxModuliDaQuadro(quadro);
		for(int indmod=1;indmod <= numMaxMod;indmod++){
			boolean tassazioneSep;
			String mioModello = Util.formNum(8, indmod);
			if (dich.esisteQuadroRigaModello(quadro+"006"+mioModello)){
				if (F(quadro+"006007"+mioModello)==0){
					comodo = 0;
					float reddito = F(quadro+"006004"+mioModello);
					tassazioneSep = false;
					if (B(quadro+"006001"+mioModello,"1-9,11,12,")) tassazioneSep = true;
					if (F(quadro+"006001"+mioModello) == 10 && F(quadro+"006002"+mioModello) == 0) tassazioneSep = true;
					if (tassazioneSep){
						if (B(quadro+"006001"+mioModello,"1,2,3,4,5,6,7,10,11,12,")){
							comodo = reddito - F(quadro+"006006"+mioModello);
						}
						else if (F(quadro+"006001"+mioModello) == 8) {
							comodo = reddito - (reddito*0.25f) - F(quadro+"006006"+mioModello);
						}
						else if (F(quadro+"006001"+mioModello) == 9) {
							comodo = reddito - (reddito*0.15f) - F(quadro+"006006"+mioModello);
						}
					}
					if (comodo < 0) comodo=0;
					comodo = comodo * 0.20f;
					accontoDovuto+= comodo;
				}
			}		
			if (dich.esisteQuadroRigaModello(quadro+"007"+mioModello)){
				if (F(quadro+"007007"+mioModello)==0){
					comodo = 0;
					float reddito = F(quadro+"007004"+mioModello);
					tassazioneSep = false;
					if (B(quadro+"007001"+mioModello,"1-8,") && F(quadro+"007002"+mioModello) == 0) 
						tassazioneSep = true;
					if (tassazioneSep){
						accontoDovuto+= reddito * 0.20;
					}
				}
			}
		}
		long longAccontoDovuto = Math.round(accontoDovuto);
		if (col == 5) {
			if (longAccontoDovuto>=0 && longAccontoDovuto<=12) return longAccontoDovuto;
			else return 0; 
		}
		else if (col == 6) {
			if (longAccontoDovuto>12) return longAccontoDovuto;
			else return 0; 
		}
		else return 0;
	}	

private	int liquidaRecordM(int rc){
		boolean isAssenteRecM;
		String quadro = "FM";
		boolean presenteQuadroM = dich.esisteQuadro(quadro);
		isAssenteRecM = BS("Flag assenza record M mod. 730-4 per assenza di importi da conguagliare a cura del sostituto di imposta").equals("1");
	    boolean isIntegrativaTipo1 = BS("Casella mod. 730 integrativo").equals("1");
		String cf_dic = BS("Codice fiscale del soggetto dichiarante");
		String codiceSostituto = BS("Codice fiscale del sostituto");
		BS("Codice Sede");
		int soggettoAssistenza = BI("Soggetto che ha prestato l'assistenza fiscale");
		if (soggettoAssistenza==1 && presenteQuadroM){
			rc = d.DIA(rc,16,cf_dic,"2651","","",""); 
			return rc;      
		}
		else if (isCFEscluso(codiceSostituto) && presenteQuadroM){
			rc = d.DIA(rc,16,cf_dic,"2652","","",""); 
			return rc;
		}
		else if (soggettoAssistenza != 1){
			if (tabellaSostituti != null && tabellaSostituti.esisteCodice(codiceSostituto.trim())){ 
				if (!presenteQuadroM && sonoPresentiEsiti() && !isIntegrativaTipo1){
					rc = d.DIA(rc,16,cf_dic,"2653","","",""); 
					return rc;
				}
				if (!presenteQuadroM && !isAssenteRecM){
					rc = d.DIA(rc,16,cf_dic,"2654","","",""); 
					return rc;
				}
			}
			else {
				if (presenteQuadroM || isAssenteRecM){
					rc = d.DIA(rc,16,cf_dic,"2664","","",""); 
					return rc; 
				}
			}
		} 
		if (presenteQuadroM){
			if (isIntegrativaTipo1) {
				if (esistonoCampiOrdinari()){
					rc = d.DIA(rc,16,cf_dic,"2691","","","");
				}	
			}
			else if (esistonoCampiIntegrativi()){
				rc = d.DIA(rc,16,cf_dic,"2690","","","");
			}
		
			d.azzeraRC();
			RecordM rm = new RecordM(d,new ContenutoDocumento(recordB,dich));
			rm.liquida();
			rc = Util.aggRc(rc,d.restituisciRC());
		}
		return rc;	
	}

private boolean esisteSede(String codiceSede,String descrizione){
	if (codiceSede.trim().length() != 3) return false;
	if (descrizione.indexOf(codiceSede)>=0){
		return true;
	}			
	else return false;
}

@Override
public int liquidaTRecA(){
	int CODGRAV24 = 24;
	int rc = 0;
	String cfRecA = "AAAAAAAAAAAAAAAA";
	if (BaseTelem.currentSystem == 2) {
		cfRecA = getCodFiscFornitore();
	}
	if(AI(11) != 0 || AI(12) != 0){
		MainGen.fornituraCorretta = false;
		rc = d.DIA(rc, CODGRAV24, cfRecA, "1047", "XXA", "", "");
	}
	return rc;
}

@Override
public int liquidaTRecZ(int ctrRecords[]){
	
	long num;
	int rc = 0;

	String cfRecZ = "ZZZZZZZZZZZZZZZZ";

	num = ZL(3);
	if (num != ctrRecords[0]) rc = d.DIA(rc, CODWARNING, cfRecZ, "1018", "XXZ03", num, ctrRecords[0]);
	num = ZL(4);
	if (num != ctrRecords[1]) rc = d.DIA(rc, CODWARNING, cfRecZ, "1018", "XXZ04", num, ctrRecords[1]);
	num = ZL(5);
	if (num != ctrRecords[2]) rc = d.DIA(rc, CODWARNING, cfRecZ, "1018", "XXZ05", num, ctrRecords[2]);
	num = ZL(6);
	if (num != ctrRecords[3]) rc = d.DIA(rc, CODWARNING, cfRecZ, "1018", "XXZ06", num, ctrRecords[3]);
	

	return rc;
}

	private boolean prospettoDicConUguali(){
		boolean stessiFigli=false;
		String Modello,Riga;
		int numMaxModPD = dich.maxModuliDaQuadro("PD");
		int numMaxModPC = dich.maxModuliDaQuadro("PC");
		for(int indmod=1;indmod <= numMaxModPD;indmod++){
			 Modello = Util.formNum(8, indmod);
			 for(int indriga=2;indriga <= 6;indriga++){
				 Riga = Util.formNum(3, indriga);
				 if(S("PD"+Riga+"001"+Modello).equals("F") || S("PD"+Riga+"001"+Modello).equals("D")){
					 for(int indmodCon=1;indmodCon <= numMaxModPC && !stessiFigli;indmodCon++){
						 String ModelloCon = Util.formNum(8, indmodCon);
						 for(int indrigaCon=2;indrigaCon <= 6 && !stessiFigli;indrigaCon++){
							 String RigaCon = Util.formNum(3, indrigaCon);				 
							 if(S("PD"+Riga+"001"+Modello).equals(S("PC"+RigaCon+"001"+ModelloCon))) stessiFigli=true;
									 
						 }//for indrigaCon
					  }//for indmodCon
					  if (!stessiFigli) return stessiFigli;	  
				 }
			 }//for indriga
		    
		}//for indmod
	
			 
		 
		  for(int indmod=1;indmod <= numMaxModPC;indmod++){
			  Modello = Util.formNum(8, indmod);
			  for(int indriga=2;indriga <= 6;indriga++){
				  Riga = Util.formNum(3, indriga);
				  if(S("PC"+Riga+"001"+Modello).equals("F") || S("PC"+Riga+"001"+Modello).equals("D")){
					  for(int indmodCon=1;indmodCon <= numMaxModPD && !stessiFigli;indmodCon++){
						  String ModelloCon = Util.formNum(8, indmodCon);
						  for(int indrigaCon=2;indrigaCon <= 6 && !stessiFigli;indrigaCon++){
				 String RigaCon = Util.formNum(3, indrigaCon);
				 if(S("PC"+Riga+"001"+Modello).equals(S("PD"+RigaCon+"001"+ModelloCon))) stessiFigli=true;
					  }//for indrigaCon
				}//for indmodCon
				if (!stessiFigli) return stessiFigli;
			    }
			}//for indriga
	
		  }//for indmod
		  return stessiFigli;
	}

	private String restituisciCodiceCampo(int indiceCampo) {
		if(indiceCampo<100)
			return "XXB"+Util.formNum(2, indiceCampo);
		else if(indiceCampo<200)
			return "XXX"+Util.formNum(2, indiceCampo-100);
		else return "XXY"+Util.formNum(2, indiceCampo-200);
	}

	private boolean sonoPresentiEsiti(){
		String []campiEsiti = {	"091004","091006"
				,"092004","092006"
				,"093004","093006"
				,"094006"
				,"095006"
				,"096006"
				,"097006"
				,"098006"
				,"099004","099006"
				,"100006"
				,"101006"
				,"102006"
				,"111004","111006"
				,"112004","112006"
				,"113004","113006"
				,"114006"
				,"115006"
				,"116006"
				,"117006"
				,"118006"
				,"119004","119006"
				,"120006"
				,"121006"
				,"122006"};
		for(int i=0;i<campiEsiti.length;i++){
			if(L("PL"+campiEsiti[i]+"00000001")>0) return true;
		}
		return false;
	}

	private float totDetrCred(String colonna){
		float tot=0;
		for(int i=21;i<=37;i++){
			String riga=Util.formNum(3, i);
			tot+=F("PL"+riga+colonna+"00000001");
		}		
		return tot;
	}

	public boolean XOR(boolean b1,boolean b2){
		if(b1==false && b2==false || b1==true && b2==true)
			return true;
		return false;
	}

	private int verificaEsitoLiq(int colonna, String valoreCalcolato,String codErr,int rc){
		String cf_dic = BS("Codice fiscale del soggetto dichiarante");
		String codiceCampo=("FM001")+Util.formNum(3,colonna)+"00000001";
		String valore=S(codiceCampo);
		int controllo = getControlli().getFormato(codiceCampo.substring(0,8));
		try{
			if ((controllo == 100) || (controllo == 10) || (controllo == 101)){
				valore=(new StringBuilder()).append(Long.parseLong(dich.prendiValoreCampo(codiceCampo).trim())).toString();
			}
		}
		catch(Exception e){
			valore = dich.prendiValoreCampo(codiceCampo).trim();
		}
		if(!valore.equals(valoreCalcolato))
			rc = d.DIA(rc, 16, cf_dic, codErr, codiceCampo, valoreCalcolato, valore);
		return rc;
	}

	@Override
	public void resetSezioneIntermediario(RecordParser recordB,String[] campi){
		
	}

	private int liquidaPL_DeduzioneAbitazionePrincipale(String colonna){
		int rc =0;
		String cf_dic = BS("Codice fiscale del soggetto dichiarante");
		String quadro = colonna.equals("001") ? "BD" : "BC";
		String quadroPL = colonna.equals("001") ? "XN" : "YN";
		int ctr = 0;
		double comodo=0;
		int numMaxMod = doc.dich.maxModuliDaQuadro(quadro);
		for(int indmod=1;indmod <= numMaxMod;indmod++){
			String mioModello = Util.formNum(8, indmod);
			for(int indriga=1;indriga<=8;indriga++){
				String miaRiga = Util.formNum(3, indriga);
				if(doc.dich.esisteQuadroRigaModello(quadro+miaRiga+mioModello) && (	L(quadro+miaRiga+"002"+mioModello)==1L || 
																					L(quadro+miaRiga+"002"+mioModello)==5L ||
																					L(quadro+miaRiga+"002"+mioModello)==6L)){
				  comodo=comodo+(((double)L(quadro+miaRiga+"001"+mioModello))*(D(quadro+miaRiga+"003"+mioModello)/365)*(D(quadro+miaRiga+"004"+mioModello)/100));
				  ctr++;
				}
			}
		}
		String codice = "PL012"+colonna+"00000001";
		comodo = (double)Math.round(comodo);
		if (comodo < L(quadroPL+"012001"+"00000001")) comodo = L(quadroPL+"012001"+"00000001");
		if(D(codice)>D("PL012"+colonna+"00000001"))
			rc=d.DIA(rc,d.getInf().BLOCCANTE_NO_BP,cf_dic,"1377",codice,S(codice),D("PL012"+colonna+"00000001"));
		else if(D(codice)>comodo+ctr)
			rc=d.DIA(rc,d.getInf().BLOCCANTE_NO_BP,cf_dic,"1027",codice,S(codice),comodo);
	    else if(Math.abs(D(codice)-D(quadroPL+"012001"+"00000001"))>ctr+1){
			rc=d.DIA(rc,d.getInf().CONFERMA,cf_dic,"1018",codice.substring(0,8),S(codice),D(quadroPL+"012001"+"00000001"));
		}
		return rc;
	}

    /*
        Controllo e aggiornamento degli oneri del quadro E (ED o EC)
     */
    private void aggiornaOneri(String col) {
        // Dichiarazioni
        float comodo = 0, comodo30 = 0, comodo2 = 0, comodo10 = 0;
        String mod1 = "00000001";
        // quadro trattato e prefisso delle segnalazioni
        String ED, messag;
        if (col.equals("001")) {
            ED = "ED";
            messag = "ND";
        } else {
            ED = "EC";
            messag = "NC";
        }
        if (!doc.esisteQuadro(ED))
            // se non esiste il quadro allora esce dalla routine
            return;

        int numMaxModE = doc.dich.maxModuliDaQuadro(ED);

        long redditoRiferimentoAgevolazioni = L("PL011" + col + mod1)
                + L("PLA06" + col + mod1) + L("PLB06" + col + mod1);

        comodo30 = redditoRiferimentoAgevolazioni * (float) 0.30;
        comodo2 = redditoRiferimentoAgevolazioni * (float) 0.02;
        comodo10 = redditoRiferimentoAgevolazioni * (float) 0.10;

        comodo10 = Math.min(comodo10, 70000);
        comodo = F("PL001" + col + mod1) + F("PL002" + col + mod1);

        // controllo campo 1 del rigo 11
        if (D(ED + "011001" + mod1) > comodo) {
            inserisciCampo(ED + "011001" + mod1, comodo);
            inserisciCampo(messag + "E95" + "001" + mod1, 1);
        }

        // controllo campo 1 del rigo 15
        if (L(ED + "015001" + mod1) > 0 && redditoRiferimentoAgevolazioni > 40000) {
            // azzera il campo se il redditoRiferimentoAgevolazioni è superiore a 40000
            inserisciCampo(ED + "015001" + mod1, 0);
            inserisciCampo(messag + "E32" + "001" + mod1, 1);
        }

        // per tutti i moduli del quadro E
        for (int indmod = 1; indmod <= numMaxModE; indmod++) {
            String mioModello = Util.formNum(8, indmod);

            // Righi 17 - 18 - 19: in base al codice del campo 1, il campo 2 non può superare
            // il 30% o il 2% del reddito di riferimento; se lo supera viene corretto.
            for (int indriga = 17; indriga <= 19; indriga++) {
                String miaRiga = Util.formNum(3, indriga);

                // campo 17.1 - 18.1 - 19.1
                if (D(ED + miaRiga + "001" + mioModello) == 24.0) {
                    // controllo campo 17.2
                    if (D(ED + miaRiga + "002" + mioModello) > comodo30) {
                        inserisciCampo(ED + miaRiga + "002" + mioModello, comodo30);
                        inserisciCampo(messag + "E31" + "001" + mod1, 1);
                    }
                }

                // campo 17.1 - 18.1 - 19.1
                if (D(ED + miaRiga + "001" + mioModello) == 27.0) {
                    // controllo campo 17.2
                    if (D(ED + miaRiga + "002" + mioModello) > comodo2) {
                        inserisciCampo(ED + miaRiga + "002" + mioModello, comodo2);
                        inserisciCampo(messag + "E34" + "001" + mod1, 1);
                    }
                }

                // campo 17.1 - 18.1 - 19.1
                if (D(ED + miaRiga + "001" + mioModello) == 28.0) {
                    // controllo campo 17.2
                    if (D(ED + miaRiga + "002" + mioModello) > comodo30) {
                        inserisciCampo(ED + miaRiga + "002" + mioModello, comodo30);
                        inserisciCampo(messag + "E35" + "001" + mod1, 1);
                    }
                }
            }

            // campo 26.1
            String miaRiga = "026";
            if (D(ED + miaRiga + "001" + mioModello) == 2.0) {
                if (D(ED + miaRiga + "002" + mioModello) > comodo2) {
                    inserisciCampo(ED + miaRiga + "002" + mioModello, comodo2);
                    inserisciCampo(messag + "E38" + "001" + mod1, 1);
                }
            }
            if (D(ED + miaRiga + "001" + mioModello) == 3.0) {
                if (D(ED + miaRiga + "002" + mioModello) > comodo10) {
                    inserisciCampo(ED + miaRiga + "002" + mioModello, comodo10);
                    inserisciCampo(messag + "E39" + "001" + mod1, 1);
                }
            }
        }

        // Determina il quadro C e il pannello corrispondenti al quadro E trattato:
        // "CD" e "XC" se il quadro è ED, "CC" e "YC" se è EC

        String quadroC = ED.equals("ED") ? "CD" : "CC";
        String XC = ED.equals("ED") ? "XC" : "YC";

        long redditoComplessivo = L("PL011" + col + mod1);

        // Se esiste il quadro C ne imposta i dati per la liquidazione
        if (dich.esisteQuadro(quadroC)) {
            impostaDatiQuadroC(quadroC);
        }

        // Il soggetto concorre se il campo 5.1 del pannello non vale 1
        boolean LSU_concorre = (L(XC + "005001" + "00000001") != 1);

        // Calcola la previdenza complementare
        PrevidenzaComplementare pc =
                new PrevidenzaComplementare(d, doc, ED, 27, redditoComplessivo,
                        L("PL012" + col + mod1),
                        BI("Casella Soggetto fiscalmente a carico di altri"),
                        quadroC, 1, 3, LSU_concorre, 5);
        pc.liquida();

    } //end of aggiornaOneri

    /*        Messaggi e liquidazioni relative al prospetto liquidatorio
     Dichiarazioni:
    - col        = colonna di riferimento
     */
    private void liquidaPLscriviMessaggi(String col) {

        // Dichiarazioni
        float comodo = 0;
        String mod1 = "00000001";
        String mod2 = "00000002";
        String quadroA, quadroB, quadroD, quadroE, quadroF, quadroG, XE, messag;
        if (col.equals("001")) {
            quadroA = "AD";
            quadroB = "BD";
            String quadroC = "CD";
            quadroD = "DD";
            quadroE = "ED";
            quadroF = "FD";
            quadroG = "GD";
            XE = "XE";
            messag = "ND";
        } else {
            quadroA = "AC";
            quadroB = "BC";
            String quadroC = "CC";
            quadroD = "DC";
            quadroE = "EC";
            quadroF = "FC";
            quadroG = "GC";
            XE = "YE";
            messag = "NC";
        }

        //
        // Messaggi sul prospetto liquidatorio
        //

        // se è valorizzato uno dei campi 1.1, 1.2 o 2.1 del pannello E viene inserito il messaggio E29
        comodo = F(XE + "001001" + mod1) + F(XE + "001002" + mod1) + F(XE + "002001" + mod1);
        if (comodo > 0) {
            inserisciCampo(messag + "E29" + "001" + mod1, 1);
        }

        // campo 17.1 del pannello E pari a 29 con il campo 17.2 valorizzato
        if (F(XE + "017001" + mod1) == 29 && F(XE + "017002" + mod1) > 0) {
            inserisciCampo(messag + "E36" + "001" + mod1, 1);
        }

        // Se il campo 136 del PL è valorizzato, il messaggio E30 riporta un quarto dell'importo
        if (F("PL136001" + mod1) > 0) {
            comodo = (float) Math.round(F("PL136001" + mod1) / 4);
            inserisciCampo(messag + "E30" + "001" + mod1, comodo);
        }

        // Per i righi 4, 5 e 6 del quadro E presenti, i messaggi riportano
        // un quarto dell'importo del campo 1
        if (F(quadroE + "004" + "000" + mod1) > 0) {
            comodo = (float) Math.round(F(quadroE + "004" + "001" + mod1) / 4);
            inserisciCampo(messag + "E91" + "001" + mod1, comodo);
        }
        if (F(quadroE + "005" + "000" + mod1) > 0) {
            comodo = (float) Math.round(F(quadroE + "005" + "001" + mod1) / 4);
            inserisciCampo(messag + "E92" + "001" + mod1, comodo);
        }
        if (F(quadroE + "006" + "000" + mod1) > 0) {
            comodo = (float) Math.round(F(quadroE + "006" + "001" + mod1) / 4);
            inserisciCampo(messag + "E93" + "001" + mod1, comodo);
        }
        if (F(quadroE + "006" + "000" + mod2) > 0) {
            comodo = (float) Math.round(F(quadroE + "006" + "001" + mod2) / 4);
            inserisciCampo(messag + "E94" + "001" + mod2, comodo);
        }

        // Il campo 3 del rigo 1 del quadro G non può superare la somma dei campi 1 e 2
        comodo = F(quadroG + "001" + "001" + mod1) + F(quadroG + "001" + "002" + mod1);
        if (F(quadroG + "001" + "003" + mod1) > comodo) {
            inserisciCampo(messag + "G01" + "001" + mod1, 1);
        }

        if (F(quadroG + "007" + "002" + mod1) > F(quadroG + "007" + "001" + mod1)) {
            inserisciCampo(messag + "G91" + "001" + mod1, 1);
        }

        comodo = F(quadroG + "008" + "001" + mod1) + F(quadroG + "008" + "002" + mod1);
        if (F(quadroG + "008" + "003" + mod1) > comodo) {
            inserisciCampo(messag + "G15" + "001" + mod1, 1);
        }

        // Campo 151 del PL valorizzato insieme al campo 6.7 del quadro FD
        if (F("PL151001" + mod1) > 0 && F("FD006007" + mod1) > 0) {
            inserisciCampo(messag + "L06" + "001" + mod1, 1);
        }

        // Campo 151 del PL non valorizzato con il campo 6.7 del quadro FD valorizzato
        if (F("PL151001" + mod1) == 0 && F("FD006007" + mod1) > 0) {
            inserisciCampo(messag + "L07" + "001" + mod1, 1);
        }

        int indRiga;
        String miaRiga;
        String quadroRiga;
        int rc = 0;
        int numMaxMod = dich.maxModuliDaQuadro(quadroA);

        // Controlli sui righi del quadro A
        for (int indmod = 1; indmod <= numMaxMod; indmod++) {

            String mioModello = Util.formNum(8, indmod);

            for (indRiga = 1; indRiga <= 8; indRiga++) {

                miaRiga = Util.formNum(3, indRiga);

                quadroRiga = quadroA + miaRiga;

                if (dich.esisteQuadroRigaModello(quadroRiga + mioModello)) {

                    long titolo = L(quadroRiga + "002" + mioModello);
                    long casiPart = L(quadroRiga + "007" + mioModello);

                    // campo 1
                    if (L(quadroRiga + "001" + mioModello) != 0) {
                        if (titolo == 1 || titolo == 3 || titolo == 7) {
                            if (casiPart != 2 && casiPart != 4 && casiPart != 5 && casiPart != 6) {
                                inserisciCampo(messag + "A02" + "001" + mod1, 1);
                            }
                        }
                    }
                    // campo 3
                    if (L(quadroRiga + "003" + mioModello) != 0) {
                        if (titolo == 1 || titolo == 4 || titolo == 7) {
                            if (casiPart != 1 && casiPart != 2 && casiPart != 4 && casiPart != 5 && casiPart != 6) {
                                inserisciCampo(messag + "A04" + "001" + mod1, 1);
                            }
                        }
                    }
                }
            }
        }

        numMaxMod = dich.maxModuliDaQuadro(quadroB);
        for (int indmod = 1; indmod <= numMaxMod; indmod++) {

            String mioModello = Util.formNum(8, indmod);

            for (indRiga = 1; indRiga <= 10; indRiga++) {

                miaRiga = Util.formNum(3, indRiga);
                quadroRiga = quadroB + miaRiga;

                if (dich.esisteQuadroRigaModello(quadroRiga + mioModello)) {
                    // campo 2 - uso
                    long utilizzo = L(quadroRiga + "002" + mioModello);
                    // campo 5 - codice canone
                    long codiceCanone = L(quadroRiga + "005" + mioModello);
                    // campo 7 - casi particolari
                    long casiPart = L(quadroRiga + "007" + mioModello);
                    // campo 8 - continuazione
                    long continuazione = L(quadroRiga + "008" + mioModello);
                    long cedolareSecca = L(quadroRiga + "002" + mioModello);

                    // uso = 8
                    if (utilizzo == 8) {
                        inserisciCampo(messag + "B03" + "001" + mod1, 1);
                    }

                    // caso particolare = 6
                    if (casiPart == 6) {
                        inserisciCampo(messag + "B04" + "001" + mod1, 1);
                    }

                    // uso 14 o 15 senza cedolare secca
                    if ((utilizzo == 14 || utilizzo == 15) && cedolareSecca == 0) {
                        inserisciCampo(messag + "B05" + "001" + mod1, 1);
                    }

                    // Per i righi che non sono di continuazione (escluso l'ultimo)
                    // si controlla anche il rigo successivo
                    if (continuazione == 0 && indRiga != 10) {
                        // condizioni di rivalutazione soddisfatte
                        boolean Rivalutazione = false;
                        // codici ammessi
                        boolean Ammesso = true;
                        String riga_2 = Util.formNum(3, indRiga + 1);
                        long utilizzo_2 = L(quadroB + riga_2 + "002" + mioModello);
                        long codiceCanone_2 = L(quadroB + riga_2 + "005" + mioModello);
                        long casiPart_2 = L(quadroB + riga_2 + "007" + mioModello);
                        long continuazione_2 = L(quadroB + riga_2 + "008" + mioModello);
                        long cedolareSecca_2 = L(quadroB + riga_2 + "002" + mioModello);

                        // Uso e codice canone del rigo compatibili
                        if ((utilizzo == 1 || utilizzo == 2 || utilizzo == 5 || utilizzo == 9 || utilizzo == 10
                                || utilizzo == 11 || utilizzo == 12 || utilizzo == 13)
                                && (codiceCanone == 0 || cedolareSecca == 1)) {
                            // Il rigo successivo, se di continuazione, deve essere anch'esso compatibile
                            if (continuazione_2 == 0 || ((utilizzo_2 == 1 || utilizzo_2 == 2 || utilizzo_2 == 5
                                    || utilizzo_2 == 9 || utilizzo_2 == 10 || utilizzo_2 == 11
                                    || utilizzo_2 == 12 || utilizzo_2 == 13) && (codiceCanone_2 == 0 || cedolareSecca_2 == 1))) {
                                Rivalutazione = true;
                            }
                        }
                        // Uso con codice canone senza cedolare secca, nel rigo o nella sua continuazione
                        if (((utilizzo == 3 || utilizzo == 8 || utilizzo == 14 || utilizzo == 16)
                                && (codiceCanone != 0 && cedolareSecca == 0)) ||
                                ((continuazione_2 == 1 && (utilizzo_2 == 3 || utilizzo == 8 || utilizzo == 14 || utilizzo == 16)
                                        && codiceCanone_2 != 0 && cedolareSecca_2 == 0))) {
                            Ammesso = false;
                        }

                        if (Rivalutazione && Ammesso) {
                            inserisciCampo(messag + "B02" + "001" + mod1, 1);
                        }
                    }
                }
            }
        }
    } //end of liquidaPLscriviMessaggi

    /**
     * Verifica se nel quadro FM è valorizzato almeno uno dei campi integrativi
     */
    private boolean esistonoCampiIntegrativi() {

        int[] campiNumerici = {131,132,133,134,135,136,137,138,140,142,143,144,145,146,147,148,149,150,
                151,152,153,154,155};
        int[] campiAlfaNumerici = {139,141};
        String col = "";

        for (int i=0; i < campiNumerici.length; i++) {
            col = Util.formNum(3,campiNumerici[i]);
            try {
                if (L("FM001" + col + "00000001") == 0) continue;
            } catch (Exception e) {
                return true;
            }

            return true;
        }

        for (int i=0; i < campiAlfaNumerici.length; i++) {
            col = Util.formNum(3,campiAlfaNumerici[i]);
            if (S("FM001" + col + "00000001").equals("0")) continue;

            return true;
        }


        return false;
    }
	}
