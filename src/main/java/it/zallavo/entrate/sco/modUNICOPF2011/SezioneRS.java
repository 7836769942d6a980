package it.zallavo.entrate.sco.modUNICOPF2011;

import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.Sezione;

/**
 * Liquidatore della sezione RS
 */
public class SezioneRS extends Sezione
{
	public SezioneRS(ContenutoDocumento doc,long numMaxMod)
	{
		super(doc,"RS",numMaxMod);
	}
	
	protected void liquidaComponente()
	{
		int rcAppoggio = Costanti.CONFERMA;
		// In ASSISTENZA mode the message for a missing quadro is raised with severity 4 instead of
		// CONFERMA.
		if(Costanti.ASSISTENZA)
			rcAppoggio = 4;
		
		boolean flagRS1;	// variabile per RS001.001
		// ciclo i moduli
		for(int indmod=1; indmod<=getNumMaxMod(); indmod++)
		{
			String modulo = Util.formNum(8,indmod);
			// The flag is reset for each module, so each module is judged only on its own rows.
			flagRS1 = false;
			// 1. se è presente almeno uno dei righi 002-007 o 014-020 il campo RS001001 è obbligatorio
			for(int indriga=2; indriga<=20; indriga++)
			{

				// Rows 008 to 013 do not make RS001001 mandatory.
				if (indriga>7&&indriga<=13)
					continue;
				if (doc.dich.esisteQuadroRigaModello(quadro,Util.formNum(3,indriga),modulo))
				{
					flagRS1 = true;
					break;
				}
			}
			if (flagRS1 && !doc.dich.esisteCampo(quadro+"001"+"001"+modulo))
				DIA(Costanti.CONFERMA,"1016",quadro+"001"+"001"+modulo,"");
			// 2. il quadro indicato in RS001001 deve essere presente
			if (doc.dich.esisteCampo(quadro+"001"+"001"+modulo) && !doc.dich.esisteQuadro(S(quadro+"001"+"001"+modulo)))
			{
				DIA(rcAppoggio,"4325",quadro+"001"+"001"+modulo,S(quadro+"001"+"001"+modulo));
			}
			// i righi 002-005 richiedono che RS001001 valga RF o RG
			if((doc.dich.esisteQuadroRigaModello(quadro+"002"+modulo) || doc.dich.esisteQuadroRigaModello(quadro+"003"+modulo) 
					|| doc.dich.esisteQuadroRigaModello(quadro+"004"+modulo) || doc.dich.esisteQuadroRigaModello(quadro+"005"+modulo)) 
				&& !S(quadro+"001"+"001"+modulo).equals("RF") && !S(quadro+"001"+"001"+modulo).equals("RG"))
			{
				DIA(Costanti.WARNING_CONTROLLI,"4347",quadro+"001"+"001"+modulo,S(quadro+"001"+"001"+modulo));
			}
			// 3. se CM000003 è diverso da 0 deve essere presente il rigo 006 o 007
			if(!doc.dich.esisteQuadroRiga(quadro+"006") && !doc.dich.esisteQuadroRiga(quadro+"007") && L("CM00000300000001") != 0)
				DIA(4,"4267",quadro+"001"+"001"+modulo,S(quadro+"001"+"001"+modulo));

			// ciclo le righe RS006 e RS007
			for(int indriga=6; indriga<=7; indriga++)
			{
				String riga = Util.formNum(3,indriga);
				if(doc.dich.esisteQuadroRigaModello(quadro+riga+modulo))
				{
					// 4. controllo la presenza obbligatoria del campo 001
					if(!doc.dich.esisteCampo(quadro+riga+"001"+modulo))
						DIA(Costanti.BLOCCANTE_NO_BP,"1016",quadro+riga+"001"+modulo,"");
					// 5. il campo 002 non può superare 50
					if(D(quadro+riga+"002"+modulo) > 50)
						DIA(Costanti.BLOCCANTE_NO_BP,"1027",quadro+riga+"002"+modulo,S(quadro+riga+"002"+modulo));
					// 6. se il campo 002 è diverso da 50 il campo 003 non può essere negativo
					if(D(quadro+riga+"002"+modulo) != 50 && D(quadro+riga+"003"+modulo) < 0)
						DIA(Costanti.BLOCCANTE_NO_BP,"4116",quadro+riga+"003"+modulo,S(quadro+riga+"003"+modulo));
					// 7. il campo 004 non può essere inferiore al campo 005
					if(D(quadro+riga+"004"+modulo) < D(quadro+riga+"005"+modulo))
						DIA(Costanti.BLOCCANTE_NO_BP,"1409",quadro+riga+"004"+modulo,S(quadro+riga+"004"+modulo));
				}
			}
			
			// 8. se è presente il rigo 035 il campo 001 è obbligatorio
			String riga = "035";
			if(doc.dich.esisteQuadroRigaModello(quadro+riga+modulo) && !doc.dich.esisteCampo(quadro+riga+"001"+modulo))
				DIA(Costanti.BLOCCANTE_NO_BP,"1016",quadro+riga+"001"+modulo,"");
			
		}		
	}
}
