/*
 * Checks the rows of a building-recovery expense section and raises diagnostics through DIA. For
 * every model, liquidaComponente checks each row except the last for a mandatory order number, for
 * condominium exclusivity and for a valid cadastral municipality code. It then checks the last row
 * for registration details, a contract identifier and cadastral data. Order numbers from column
 * 001 go into one table shared by all models. The expense-row bounds given to the constructor are
 * read only by ricerca, which looks for an order number in column 010.
 */
package it.zallavo.entrate.sco.liquidatori2017;

import it.zallavo.entrate.bdf.common.ComuniProvincia;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

import java.util.Hashtable;

public class SezioneDatiRistrutturazione extends Sezione
{
	//prima e ultima riga della sezione spese, passate dal costruttore
	int primaRigaSpese = 0;
	/**
	 * Inclusive bounds of the rows scanned by ricerca, separate from the primaRiga..ultimaRiga
	 * range that liquidaComponente checks.
	 */
	int ultimaRigaSpese = 0;

	public SezioneDatiRistrutturazione(Trace d, ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga, int ultimaRiga, int primaRigaSpese, int ultimaRigaSpese)
	{
		super(d, doc, quadro, numMaxMod, primaRiga, ultimaRiga);
		this.primaRigaSpese = primaRigaSpese;
		this.ultimaRigaSpese = ultimaRigaSpese;
	}

	@Override
	protected void liquidaComponente()
	/* Controlla spese sostenute per interventi di recupero del patrimonio */
	{
		//n_ordine conterra' i numeri d'ordine dei modelli dichiarati. I duplicati determinano una segnalazione
		Hashtable<String,String> n_ordine= new Hashtable<String,String>();
		// The order-number table is created before this loop, so a number repeated in another
		// model is flagged just like one repeated in the same model.
		for(int indmod=1; indmod<=getNumMaxMod();indmod++)
		{
			// Field keys join the board code, the row formatted to three places, a three-character
			// column and the model formatted to eight places.
			String modello = Util.formNum(8,indmod);
			/* controlli campi obbligatori ad ogni riga */
			for(int indriga=primaRiga; indriga<=(ultimaRiga-1); indriga++)// l'ultima riga e' controllata a parte
			{
				String riga = Util.formNum(3,indriga);
				if(doc.dich.esisteQuadroRigaModello(quadro + riga + modello))
				{
					String codice = quadro + riga + "001" + modello; //numero d'ordine
					if(!doc.dich.esisteCampo(codice))
					{
						DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
					}
					else if(n_ordine.get( S( codice ) ) == null){
						n_ordine.put( S( codice ),"");
					}
					else {
						DIA(d.getInf().CONFERMA, "1662", codice, S( codice ) );
					}
					// When column 002 is filled, each listed column that is also filled raises
					// 1660; otherwise columns 003, 004, 006 and A07 are required.
					if(doc.dich.esisteCampo( quadro + riga + "002" + modello ) ) // se condominio i restanti campi non devono essere compilati
					{
						String[] codici = {"003","004","005","006","A07","B07","008"};
						for(int c=0; c < codici.length; c++)
						{
							codice = quadro + riga + codici[c] + modello;
							if(doc.dich.esisteCampo(codice))
							{
								DIA(d.getInf().BLOCCANTE_NO_BP, "1660", codice, "");
							}
						}

					}
					else
					{
						String[] codici = {"003","004","006","A07"}; // campi obbligatori
						for(int c=0; c < codici.length; c++)
						{
							codice = quadro + riga + codici[c] + modello;
							if(!doc.dich.esisteCampo(codice))
							{
								DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
							}
						}
						codice = quadro + riga + "003" + modello;
						if(doc.esisteCampo(codice))
						{
							// Only the first four characters are looked up in ComuniProvincia; a
							// shorter value is flagged directly, which also keeps substring in
							// range.
							if(S( codice ).length()<4)// cod.catastale
							{
								DIA(16, "1097", codice, S( codice ) ); //DIA FATALE : codice comune catastale errato
							}
							else
							{
								if(!ComuniProvincia.esisteCodCat(S( codice ).substring(0,4)))
								{
									DIA(16, "1097", codice, S( codice ) ); //DIA FATALE : codice comune catastale errato
								}
							}

						}
					}
				}
			}
			/* controlli dipendenti da altri campi */
			String riga = Util.formNum(3,ultimaRiga);
			if(doc.dich.esisteQuadroRigaModello(quadro + riga + modello))
			{
				boolean condominio = doc.esisteCampo(quadro+riga+"002"+modello);
				// Registration details count as given if any one of columns 003, 004, A05, B05 or
				// 006 is filled.
				boolean estremi_registrazione = doc.esisteCampo(quadro+riga+"003"+modello) || doc.esisteCampo(quadro+riga+"004"+modello) || doc.esisteCampo(quadro+riga+"A05"+modello) || doc.esisteCampo(quadro+riga+"B05"+modello) || doc.esisteCampo(quadro+riga+"006"+modello);
				boolean identificativo_contratto = doc.esisteCampo(quadro+riga+"007"+modello);
				boolean accatastamento = doc.esisteCampo(quadro+riga+"008"+modello) || doc.esisteCampo(quadro+riga+"009"+modello) || doc.esisteCampo(quadro+riga+"010"+modello);
				String codice;
				codice = quadro+riga+"001"+modello;

				if(!doc.dich.esisteCampo(codice))
				{
					DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
				}
				else if(!estremi_registrazione && !identificativo_contratto)
				{
					if(n_ordine.get( S( codice )) == null){
						n_ordine.put( S( codice ),"");
					}
					else{
						DIA(d.getInf().CONFERMA, "1662", codice, S( codice ) );
					}
				}


				if(condominio)
				{
					String[] codici = {"003","004","A05","B05","006","007","008","009","010"};
					for(int c=0; c < codici.length; c++)
					{
						codice = quadro + riga + codici[c] + modello;
						if(doc.dich.esisteCampo(codice))
							DIA(d.getInf().BLOCCANTE_NO_BP, "1660", codice, "");
					}
				}
				else
				{

					codice = quadro+riga+"003"+modello;
					if(!estremi_registrazione && !identificativo_contratto && !accatastamento)
						DIA(d.getInf().CONFERMA, "1661", codice, "");// almeno uno tra estremi di registrazione, iden. contr. ad acc. deve essere stato compilato
					if(estremi_registrazione)
					{
						if(!doc.dich.esisteCampo(codice))
						{
							DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
						}
						int anno = 0;
						// The year is read after the fourth character only for an eight-character
						// value, e.g. one ending in 2030 gives 2030; any other length leaves anno
						// at 0, so no year diagnostic follows.
						if(S(codice).length()==8)
							anno = Integer.parseInt(S(codice).substring(4));
						if(anno > d.getInf().getAnnoPresentazione())
							DIA(d.getInf().CONFERMA, "1012" , codice, S(codice));

						String[] codici = {"004", "A05", "006"}; // restanti estremi di registrazione
						for(int c=0; c < codici.length; c++)
						{
							codice = quadro+riga + codici[c] +modello;
							if(!doc.dich.esisteCampo(codice))
							{
								DIA(d.getInf().CONFERMA, "1016", codice,"");
							}
						}
						codice = quadro+riga + "006" + modello;
						// Column 006 (series) must be exactly 3 characters after trimming.
						if( doc.esisteCampo( codice ) && ( doc.S( codice ).trim().length() != 3 ) )
						{// serie
							DIA(d.getInf().BLOCCANTE_NO_BP, "1012" , codice, S(codice),"");
						}
					}

					codice = quadro+riga+"007"+modello;
					// A contract identifier is accepted when its trimmed length is 16 or 17.
					if(doc.esisteCampo(codice) && S(codice).trim().length()!=16 && S(codice).trim().length()!=17)
					 {	// identificativo contratto
						DIA(d.getInf().CONFERMA, "1012" , codice, S(codice));
					 }
					// Contract identifier and registration details exclude each other; the
					// diagnostic goes on column 007, still held in codice.
					if(identificativo_contratto && estremi_registrazione){
						DIA(d.getInf().BLOCCANTE_NO_BP, "1659", codice,"");
					}
					if(accatastamento)
					{
						String[] codici = {"008","009","010"};
						for(int c=0; c < codici.length; c++)
						{
							codice = quadro + riga + codici[c] + modello;
							if(!doc.dich.esisteCampo(codice))
							{
								DIA(d.getInf().CONFERMA, "1016", codice, "");// accatastamento: campi obbligatori 008,009 e 010
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Reads column 010 through L for each model and each expense row in the inclusive range, and
	 * returns true at the first match; with no models or an empty range it returns false.
	 */
	protected boolean ricerca(long nOrdine)
	/* restituisce true se 'nOrdine' compare nella colonna 010 di una delle righe spese, false altrimenti */
	{
		int indriga;
		int indmod;
		String riga;
		String modello;
		for(indmod=1; indmod<=getNumMaxMod(); indmod++)
		{
			modello = Util.formNum(8,indmod);
			for(indriga=primaRigaSpese; indriga<=ultimaRigaSpese; indriga++)
			{
				riga = Util.formNum(3,indriga);
				if(L(quadro+riga+"010"+modello)==nOrdine)
				{
					return true;
				}
			}
		}
		return false;
	}
}
