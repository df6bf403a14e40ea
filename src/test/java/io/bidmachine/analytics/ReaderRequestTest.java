package io.bidmachine.analytics;

import static org.junit.Assert.assertEquals;

import com.explorestack.protobuf.BytesValue;
import com.explorestack.protobuf.Struct;
import com.google.protobuf.ByteString;
import com.google.protobuf.UnknownFieldSet;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import io.bidmachine.analytics.internal.model.ReaderEntry;
import io.bidmachine.analytics.internal.model.ReaderError;
import io.bidmachine.analytics.internal.reader.ReaderRequest;
import io.bidmachine.analytics.internal.utils.RequestPolicy;

public class ReaderRequestTest {

    static UnknownFieldSet parse(ByteString bytes) throws Exception {
        return UnknownFieldSet.parseFrom(bytes);
    }

    static UnknownFieldSet.Field field(UnknownFieldSet set, int number) {
        return set.getField(number);
    }

    @Test
    public void bodyHoldsOneRecordPerEntryWithRawDataOrItsError() throws Exception {
        List<String> read = new ArrayList<>();
        ReaderEntry.Rule apps = new ReaderEntry.Rule.General("apps", "/data/apps");
        ReaderEntry.Rule missing = new ReaderEntry.Rule.Pur("pur", "/data/missing", true, null);
        ReaderEntry.Rule refused = new ReaderEntry.Rule.General("refused", "/data/refused");
        ReaderRequest request = new ReaderRequest("reader", "device", new Struct(), List.of(
                new ReaderEntry(apps, null, 5_000),
                new ReaderEntry(missing, null, 9_000),
                new ReaderEntry(refused, new ReaderError("old", ReaderError.Code.READER_NO_ACCESS, "denied"), 7_000)),
                rule -> {
                    read.add(rule.tag());
                    if (rule == missing) {
                        throw new FileNotFoundException("gone");
                    }
                    return BytesValue.of(new byte[] {1, 2});
                }, RequestPolicy.createDefault());

        UnknownFieldSet event = UnknownFieldSet.parseFrom(request.body());
        UnknownFieldSet reader = parse(field(event, 1).getLengthDelimitedList().get(0));
        assertEquals(List.of("apps", "pur"), read);
        assertEquals("device", field(reader, 1).getLengthDelimitedList().get(0).toStringUtf8());
        List<ByteString> records = field(reader, 2).getLengthDelimitedList();
        assertEquals(3, records.size());
        assertEquals(1, parse(records.get(0)).getField(2).getLengthDelimitedList().size());

        UnknownFieldSet missingError = parse(parse(records.get(1)).getField(3).getLengthDelimitedList().get(0));
        assertEquals("device", field(missingError, 1).getLengthDelimitedList().get(0).toStringUtf8());
        UnknownFieldSet missingData = parse(field(missingError, 2).getLengthDelimitedList().get(0));
        assertEquals(List.of(1L), field(missingData, 1).getVarintList());
        assertEquals("gone", field(missingData, 2).getLengthDelimitedList().get(0).toStringUtf8());

        UnknownFieldSet refusedError = parse(parse(records.get(2)).getField(3).getLengthDelimitedList().get(0));
        assertEquals("old", field(refusedError, 1).getLengthDelimitedList().get(0).toStringUtf8());

        UnknownFieldSet timestamp = parse(field(reader, 3).getLengthDelimitedList().get(0));
        assertEquals(List.of(9L), field(timestamp, 1).getVarintList());
    }
}
