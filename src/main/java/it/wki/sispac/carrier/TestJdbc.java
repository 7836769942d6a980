/*
 * Standalone check of an XdbcConnection: it connects, loads an SQL resource, fills its group
 * placeholder, runs the query and reads each row into an array. try-with-resources closes the
 * result set, statement and connection in reverse order.
 */
package it.wki.sispac.carrier;

import it.wki.sispac.carrier.jdbc.XdbcConnection;
import it.wki.sispac.carrier.util.CarrierBase;

import java.io.FileNotFoundException;
import java.net.URISyntaxException;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Types;

public class TestJdbc extends CarrierBase {

  public static void main(String[] args) {
    try (XdbcConnection conn = new XdbcConnection()) {
      conn.connect("db-host.example", "20222", "temp.cfg", "system", "<password>");
      // The replacement is textual and includes the quotes, so the SQL receives a string literal.
      try (PreparedStatement ps = conn.prepareStatement(readResource("data/bpoint/xdbc-groups.sql").replace("%%PATH_GRUPPI%%", "'MOD770'"))) {
        try (ResultSet resultSet = ps.executeQuery()) {
          ResultSetMetaData rsmd = resultSet.getMetaData();
          int columnsNumber = rsmd.getColumnCount();
          while (resultSet.next()) {
            // Each row array lives for one iteration only and is never stored.
            Object[] row = new Object[columnsNumber];
            for (int i = 1; i <= columnsNumber; i++) {
              // JDBC columns are 1-based and the array 0-based, so column 3 fills row[2]; only
              // CHAR and SMALLINT are copied, other types leave null.
              switch (rsmd.getColumnType(i)) {
                case Types.CHAR:
                  row[i - 1] = resultSet.getString(i);
                  break;
                case Types.SMALLINT:
                  row[i - 1] = resultSet.getInt(i);
                  break;
                default:
                  break;
              }
            }
          }
        }
      } catch (Exception e) {
        // Statement and query failures are printed here; the outer catches cover only the
        // connection stage.
        e.printStackTrace();
      }
    } catch (FileNotFoundException
        | URISyntaxException
        | ClassNotFoundException e) {
      e.printStackTrace();
    } catch (SQLException e) {
      e.printStackTrace();
    }
  }

}
