/*
 * Runs a data migration and replies with the counts. A source is chosen from the XDBC, CSV or
 * Excel input section, and a writer is built from the output section. Each table is copied from
 * source to writer, and a 200 response reports total, processed and error counts. The first
 * non-null input section in that order wins, so a request that fills several sections uses only
 * one. Class-not-found and SQL errors become a 500 CommandFailure.
 */
package it.wki.sispac.carrier.command;

import it.wki.sispac.carrier.command.migration.ExcelMigrationSource;
import it.wki.sispac.carrier.command.migration.MigrationSource;
import it.wki.sispac.carrier.command.migration.MigrationWriter;
import it.wki.sispac.carrier.command.migration.TableMigrationSource;
import it.wki.sispac.carrier.command.migration.XdbcMigrationSource;
import it.wki.sispac.carrier.gestionestampe.support.CarrierUtils;
import it.wki.sispac.carrier.session.CarrierSession;
import it.wki.sispac.carrier.xml.CarrierException;
import it.wki.sispac.carrier.xml.CarrierResponses;
import it.wki.sispac.carrier.xml.carrierinput.CarrierInput;
import it.wki.sispac.carrier.xml.carrierinput.MigrationType;
import it.wki.sispac.carrier.xml.carrieroutput.CarrierOutput;
import it.wki.sispac.carrier.xml.carrieroutput.ExchangeDataResultType;
import it.wki.sispac.carrier.xml.carrieroutput.ObjectFactory;

import java.io.IOException;
import java.sql.SQLException;
import java.util.logging.Logger;

public class MigrationCommand extends AbstractCarrierCommand2
{
    private ObjectFactory objectFactory = null;
    private static final Logger logger = Logger.getLogger(MigrationCommand.class.getName());

    public MigrationCommand(CarrierSession sess, CarrierInput input)
    {
        super(sess, input);
    }
    
    @Override
    public final String getCommandName()
    {
        return "migration";
    }    

    @Override
    public final void execute2() throws CarrierException, IOException, CommandFailure
    {
        MigrationType.Input inputType = getInput2().getOperation().getMigration().getInput();
        // Boxed Integer counters; recordProcessed counts loop iterations, not rows reported by the
        // writer.
        Integer totalRecord = 0, recordProcessed = 0;

		MigrationSource source;
		MigrationWriter writer;
		
        logger.fine("Istanza delle classi Connettori ed Engine");
        try
        {
			// The order of these checks sets the precedence: XDBC before CSV before Excel.
			if (inputType.getXdbc() != null)
			{	// XDBC
				source = new XdbcMigrationSource(inputType);
			}
			else if (inputType.getCsv() != null)
			{	// CSV
				source = new TableMigrationSource(inputType);
			}
			else if (inputType.getExcel() != null)
			{	// EXCEL
				source = new ExcelMigrationSource(inputType);
			}
			else
			{
				// Thrown inside the try, but CommandFailure is not among the caught types, so it
				// propagates unchanged.
				throw new CommandFailure(500L, "Attenzione non e' stata definita la sorgente di input della migrazione!");
			}
			
			writer = CarrierUtils.createOutput(getInput2().getOperation().getMigration().getOutput());
			
			
			// The total is taken from the source before iteration starts, so it reflects what the
			// source reports up front, not what the loop later visits.
			totalRecord = source.getCount();

			while (source.hasNext())
			{
				// The loop ends only when the source reports no more items, so writeTable must
				// advance the source on each call.
				writer.writeTable(source);
				recordProcessed++;
			}
			try
			{
				// The writer is closed before the source; an SQLException from either close is
				// swallowed, and the counts already gathered are still reported.
				writer.close();
				source.close();
			}
			catch (SQLException sqlE)
			{ /*doNothing..*/
			}

        }
        catch (ClassNotFoundException cnfE)
        {
            throw new CommandFailure(500L, cnfE.getMessage());
        }
        catch (SQLException sqlE)
        {
            throw new CommandFailure(500L, sqlE.getMessage());
        }

        if (this.objectFactory == null)
            this.objectFactory = new ObjectFactory();

        ExchangeDataResultType exchRes = this.objectFactory.createExchangeDataResultType();

        // The error count is the difference: for example, total 100 and 95 iterations give 5
        // errors.
        exchRes.setError(totalRecord - recordProcessed);
        exchRes.setProcessed(recordProcessed);
        exchRes.setTotal(totalRecord);
        
        logger.info("Generazione del file di esito.");

        CarrierOutput result = CarrierResponses.createResponse(this.getSession(), 
                200L, CarrierUtils.describeCode(200L));
        result.setExchangeDataResult(exchRes);
        CarrierResponses.writeResponse(this.getSession(), result);
        
        // The factory is created lazily and dropped after each run, so every execution builds a
        // fresh one.
        this.objectFactory = null;
    }
}
