/*
 * Part of the stand-in for the app's backend: policies and claims of insured persons (insure.do,
 * insureV2.do) and the payment notices they offer (files/claim.pdf). A person is known by name and
 * ID number; a saved claim is added to that person's claims.
 */
package backend;

import static backend.BackendServer.fail;
import static backend.BackendServer.map;
import static backend.BackendServer.now;
import static backend.BackendServer.ok;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class InsureApi implements BackendServer.Api {
    private final BackendServer server;
    private final Data data;

    InsureApi(BackendServer server) {
        this.server = server;
        this.data = server.data;
    }

    @Override
    public Object answer(String cmd, Map<String, String> p) {
        Data.Person person = data.person(String.valueOf(p.get("userName")), String.valueOf(p.get("certNo")));
        Data.Claim claim = data.claim(p.get("claimNo"));
        switch (cmd) {
            case "": // files/claim.pdf?claimNo=<claim>
                return claim == null || claim.payment == null ? null : pdf("Claim " + claim.claim_no + ": "
                        + claim.payment.payment_date + ", paid to the insured's account.");
            case "verifyUserInfo":
                return person == null ? fail(1, "未找到该被保险人的保单") : ok("user_name", person.user_name, "cert_no", person.cert_no);
            case "loadValidInsureV2":
                if (person == null) return fail(1, "未找到保单");
                for (Data.Policy each : person.valid) {
                    each.remains = (int) ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse(each.expiry));
                }
                return ok("valid_ins", map("set_val", person.set_val,
                        "offspring", person.offspring, "illness", person.illness, "transport", person.transport, "ins_items", person.valid));
            case "loadInvalidInsure":
                return person == null ? fail(1, "未找到保单") : ok("invalid_ins", person.invalid);
            case "loadClaimsV2": {
                if (person == null) return fail(1, "未找到保单");
                List<Object> items = new ArrayList<>();
                for (Data.Claim each : person.claims) {
                    Data.Event last = each.events.get(each.events.size() - 1);
                    items.add(map("claim_no", each.claim_no, "start_date", each.start_date, "stat_text", each.stat_text,
                            "new_event", last.event_instr, "new_date", last.event_time, "is_expand", 0));
                }
                return ok("claim_items", items);
            }
            case "saveClaim": {
                String expressNo = p.getOrDefault("epsNo", "").trim();
                if (person == null || expressNo.isEmpty()) return fail(1, person == null ? "未找到保单" : "快递单号为空");
                if (claim == null) {
                    claim = new Data.Claim();
                    claim.claim_no = BackendServer.serial("C");
                    claim.view_class = p.get("viewClass");
                    claim.start_date = now().substring(0, 10);
                    claim.stat_text = "资料待审核";
                    claim.events.add(event("提交理赔申请"));
                    person.claims.add(claim);
                }
                claim.events.add(event("理赔资料寄送：" + expressNo));
                return ok("claim_no", claim.claim_no);
            }
        }
        if (claim == null) return fail(1, "没有该理赔");
        switch (cmd) {
            case "loadClaimDetail":
                String owner = "";
                for (Data.Person each : data.persons) if (each.claims.contains(claim)) owner = each.user_name;
                return ok("claim_detail", map("claim_no", claim.claim_no, "view_class", claim.view_class, "owner", owner));
            case "loadClaimTrace":
                return ok("claim_events", claim.events);
            case "loadClaimTraceV2":
                return ok("claim_info", claim.payment == null
                        ? map("payment_type", "未赔付", "payment_date", "", "claim_details", claim.stat_text, "book_url", "")
                        : map("payment_type", claim.payment.payment_type, "payment_date", claim.payment.payment_date,
                        "claim_details", claim.payment.claim_details, "book_url", server.url + "/files/claim.pdf?claimNo=" + claim.claim_no));
        }
        return fail(1, "参数错误");
    }

    private static Data.Event event(String instr) {
        Data.Event event = new Data.Event();
        event.event_instr = instr;
        event.event_time = now();
        return event;
    }

    /** A one-page PDF that shows one line of text. */
    private static byte[] pdf(String text) {
        String stream = "BT /F1 12 Tf 40 780 Td (" + text + ") Tj ET";
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
                "<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = pdf.length();
        pdf.append(xref).append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(start).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.US_ASCII);
    }
}
