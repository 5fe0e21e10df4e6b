// Stand-in for the unavailable backend and geocoder: answers the app's calls from data.json and the request.
// Node 20, no packages. PORT env (default 8080). "{HOST}" in replies becomes http://<request Host header>.
const http = require('http');
const data = JSON.parse(require('fs').readFileSync(__dirname + '/data.json', 'utf8'));

const ok = (Model, desc) => ({ Result: { ResultCode: 0, ResultDesc: desc || '成功' }, Model });
const fail = (desc) => ({ Result: { ResultCode: 1, ResultDesc: desc } });
const user = (b) => data.users.find((u) => u.USUS_ID === b.USUS_ID);
const mine = (list, b) => list.filter((x) => x.USUS_ID === b.USUS_ID);
const memberKeys = (b) => mine(data.members, b).map((m) => m.MEME_KY);
const sessions = new Set();
const invoices = {}; // quick-claim invoices by REPT_ID
const now = () => new Date().toISOString().slice(0, 19).replace('T', ' ');
let seq = 5000; // new keys (M5001, S5002, A5003...) never meet the demo keys

const routes = {
  Login(b) {
    const u = user(b);
    if (!u) return fail('用户不存在');
    if (u.USUS_PWD !== b.USUS_PWD) return fail('密码错误，请重新输入');
    const Log = { SYSV_KY: 'S' + ++seq };
    sessions.add(Log.SYSV_KY);
    return { ...ok(u, '登录成功'), Log, Members: mine(data.members, b),
      AppConfig: data.appConfigs[b.COMP_ID] || data.appConfigs.default };
  },
  Register(b) {
    if (!b.USUS_ID || !b.USUS_PWD) return fail('用户名和密码不能为空');
    if (user(b)) return fail('该用户名已被注册');
    const u = { USUS_ID: b.USUS_ID, USUS_PWD: b.USUS_PWD, USUS_NAME: b.USUS_NAME || '', USUS_CERT_NO: b.USUS_CERT_NO || '',
      USUS_PHONE: b.USUS_PHONE || '', MEME_KY: 'M' + ++seq, GPGP_KY: 'G01', PROVINCE: '', YFZF_REGISTER_STATE: '', YFZF_USER_KY: seq };
    data.users.push(u);
    data.members.push({ USUS_ID: u.USUS_ID, MEME_KY: u.MEME_KY, MEME_NAME: u.USUS_NAME, MEME_CERT_ID_NUM: u.USUS_CERT_NO });
    return ok(u, '注册成功');
  },
  ChangePassword(b) {
    const u = user(b);
    if (!u) return fail('用户未登录');
    if (u.USUS_PWD !== b.OLD_PWD) return fail('原密码错误');
    u.USUS_PWD = b.NEW_PWD;
    return ok('密码修改成功');
  },
  Logout(b) {
    return sessions.delete(b.SYSV_KY) ? ok(null, '已退出登录') : fail('登录已失效');
  },
  GetVersion: () => ok(data.version),
  GetXFPolicyInfo: (b) => ok(data.policies.filter((p) => p.MEME_KY === b.MEME_KY)),
  GetRBSPolicyInfo: (b) => routes.GetXFPolicyInfo(b),
  GetRBSAccount(b) {
    const ps = data.policies.filter((p) => p.MEME_KY === b.MEME_KY && (!b.PLPL_ID || p.PLPL_ID === b.PLPL_ID));
    if (!ps.length) return fail('未查询到余额信息');
    return ok({ SpareAmt: ps.reduce((s, p) => s + Number(p.SPARE_AMT), 0).toFixed(2) });
  },
  GetClaimList: (b) => ok(data.claims.filter((c) => memberKeys(b).includes(c.MEME_KY))),
  GetDutyList: (b) => ok(data.duties.filter((d) => d.CLIM_KY === b.CLIM_KY)),
  GetClivInfoNew: (b) => ok(data.clivs.filter((c) => c.CLIM_KY === b.CLIM_KY && c.GETDUTY_CD === b.GETDUTY_CD)),
  GetImgInfoNew: (b) => ok(data.images.filter((i) => i.CLIM_KY === b.CLIM_KY && (!b.IMG_TYPE || i.IMG_TYPE === b.IMG_TYPE))),
  GetAdviceNote: (b) => note(b),
  GetReportNote: (b) => note(b),
  GetRegister(b) {
    const u = user(b);
    return u ? ok({ YFZF_REGISTR_STATE: u.YFZF_REGISTER_STATE, YFZF_USER_KY: u.YFZF_USER_KY }) : fail('用户未登录');
  },
  ConfirmRegister_RT(b) {
    const u = data.users.find((x) => x.YFZF_USER_KY === b.YFZF_USER_KY);
    if (!u) return { success: false, code: '1001', msg: '用户不存在' };
    u.YFZF_REGISTER_STATE = 'F';
    return { success: true, code: '0000', msg: '激活成功，药房直付已开通' };
  },
  ConfirmRegister_FH(b) {
    const u = user(b);
    if (!u) return fail('用户未登录');
    if (u.USUS_PHONE !== b.YFZF_MEME_MOBILE_PHONE) return fail('手机号与注册信息不一致');
    if (!b.PASSWORD) return fail('请输入密码');
    u.YFZF_REGISTER_STATE = 'F';
    return ok(null, '授权成功，药房直付已开通');
  },
  QueryTpyAccount(b) {
    const a = mine(data.tpyAccounts, b)[0];
    return a ? ok(a) : fail('未查询到账户信息');
  },
  QueryTpyAccountList: (b) => ok(mine(data.tpyAccounts, b)),
  GetTradeList: (b) => ok(mine(data.trades, b)),
  SearchTarget(b) {
    const k = b.KEYWORD || '';
    const list = data.targets.filter((t) => (!b.PROVINCE || t.PROVINCE === b.PROVINCE)
      && [t.ILLNESS, t.DRUG_NAME, t.PRODUCT_NAME].some((s) => s.includes(k)));
    return list.length ? ok(list) : fail('暂无信息');
  },
  GetAccountList: (b) => ok(mine(data.accounts, b)),
  AddAccount(b) {
    if (!b.ACCT_NAME || !b.BANK_NAME || !b.ACCT_NO) return fail('请填写完整的账户信息');
    const a = { USUS_ID: b.USUS_ID, ACCT_KY: 'A' + ++seq, ACCT_NAME: b.ACCT_NAME, BANK_NAME: b.BANK_NAME, ACCT_NO: b.ACCT_NO };
    data.accounts.push(a);
    return ok(a, '添加成功');
  },
  // quick claims: invoices in memory per case; the user's unsubmitted case is 'NEW:' + USUS_ID
  GetQuickClaimList: (b) => ok(mine(data.quickClaims, b)),
  GetInvoiceList: (b) => ok(invoices[b.REPT_ID || 'NEW:' + b.USUS_ID] || []),
  SaveInvoice(b) {
    if (!b.INVOICE_CODE || !b.INVOICE_NO || !b.INVOICE_AMT || !b.INVOICE_DT) return fail('请填写完整的发票信息');
    if (isNaN(Number(b.INVOICE_AMT))) return fail('发票金额格式不正确');
    const key = b.REPT_ID || 'NEW:' + b.USUS_ID;
    const i = { REPT_ID: b.REPT_ID || '', INVOICE_CODE: b.INVOICE_CODE, INVOICE_NO: b.INVOICE_NO, INVOICE_AMT: b.INVOICE_AMT, INVOICE_DT: b.INVOICE_DT };
    (invoices[key] = invoices[key] || []).push(i);
    return ok(i, '保存成功');
  },
  SubmitQuickClaim(b) {
    if (b.REPT_ID) return fail('该案件已提交');
    const list = invoices['NEW:' + b.USUS_ID] || [];
    if (!list.length) return fail('请先录入发票');
    const c = { USUS_ID: b.USUS_ID, REPT_KY: 'R' + ++seq, REPT_ID: 'KS' + now().slice(0, 10).replace(/-/g, '') + seq, REPT_TYPE: '快速理赔',
      REPT_CREATE_DT: now().slice(0, 10), MEME_NAME: (user(b) || {}).USUS_NAME, COMP_ID: b.COMP_ID,
      APPL_AMT: list.reduce((s, i) => s + Number(i.INVOICE_AMT), 0).toFixed(2), CLIV_COUNT: String(list.length) };
    list.forEach((i) => (i.REPT_ID = c.REPT_ID));
    invoices[c.REPT_ID] = list;
    delete invoices['NEW:' + b.USUS_ID];
    data.quickClaims.push(c);
    return ok({ ...c, REPT_CONFIRM_DESC: `快速理赔已提交，报案号：<b>${c.REPT_ID}</b>，发票 ${list.length} 张，金额 ${c.APPL_AMT} 元。` });
  },
  // reports: ordinary and batch (PH) reports and their uploaded images, in memory
  AddReport(b) {
    if (!b.MEME_NAME || !b.APPL_AMT || !b.PLPL_ID) return fail('报案信息不完整');
    return ok(report(b), '报案成功');
  },
  GetReportList: (b) => ok(mine(reports, b).filter((r) => !r.CLBC_KY).reverse()),
  AddBatchReport(b) {
    if (!b.MEME_NAME || !b.APPL_AMT) return fail('报案信息不完整');
    const batch = batches[b.CLBC_KY] || { CLBC_KY: 'B' + ++seq, CLBC_ID: 'PC' + seq, COMP_NAME: '示例保险公司', MNG_ID: 'MNG01', MNG_NAME: '理赔管理部' };
    batches[batch.CLBC_KY] = batch;
    const c = report({ ...b, ...batch });
    const n = reports.filter((r) => r.CLBC_KY === batch.CLBC_KY).length;
    return ok({ ...c, REPT_CONFIRM_DESC: `报案成功，报案号：<b>${c.REPT_ID}</b>，批次号：${batch.CLBC_ID}，本批次已报 ${n} 件。` });
  },
  GetBatchReportList: (b) => ok(mine(reports, b).filter((r) => r.CLBC_KY && (!b.CLBC_KY || r.CLBC_KY === b.CLBC_KY))),
  UploadImage(b) {
    const r = reports.find((x) => x.REPT_KY === b.REPT_KY);
    if (!r) return fail('报案不存在');
    if (!b.IMG_DATA) return fail('影像为空');
    (uploads[r.REPT_KY] = uploads[r.REPT_KY] || []).push({ IMG_NO: b.IMG_NO, IMG_DATA: b.IMG_DATA });
    return ok(`报案号：<b>${r.REPT_ID}</b>，已上传影像 ${uploads[r.REPT_KY].length} 张，请妥善保管原件。`);
  },
};

const reports = [], batches = {}, uploads = {}; // reports, batches by CLBC_KY, images by REPT_KY
function report(b) {
  const c = { ...b, REPT_KY: 'R' + ++seq, REPT_ID: 'BA' + now().slice(0, 10).replace(/-/g, '') + seq, REPT_CREATE_DT: now().slice(0, 10) };
  reports.push(c);
  return c;
}

function note(b) {
  const c = data.claims.find((x) => x.CLIM_KY === b.CLIM_KY);
  return c && c.NOTICE ? { ...ok(), Url: '{HOST}/Files/notice/' + c.NOTICE } : fail('暂无通知书');
}

function geocode(q) {
  if (q.get('key') !== data.qmapKey) return { status: 311, message: 'key格式错误' };
  const p = data.places[q.get('address')];
  return p ? { status: 0, message: 'query ok', result: { title: q.get('address'), location: p } } : { status: 347, message: '查询无结果' };
}

// Solid-colour PNG for every image the app shows: the colour comes from the file name, so images tell
// apart; banners are wide, icons square.
const zlib = require('zlib');
const CRC = Array.from({ length: 256 }, (_, n) => {
  for (let k = 0; k < 8; k++) n = n & 1 ? 0xedb88320 ^ (n >>> 1) : n >>> 1;
  return n >>> 0;
});
const crc = (buf) => ~buf.reduce((c, b) => CRC[(c ^ b) & 255] ^ (c >>> 8), ~0) >>> 0;
function chunk(type, body) {
  const head = Buffer.alloc(4), tail = Buffer.alloc(4), typed = Buffer.concat([Buffer.from(type), body]);
  head.writeUInt32BE(body.length);
  tail.writeUInt32BE(crc(typed));
  return Buffer.concat([head, typed, tail]);
}
function png(name) {
  const [w, h] = name.includes('banner') ? [320, 128] : [64, 64];
  let hash = 7;
  for (const ch of name) hash = (hash * 31 + ch.charCodeAt(0)) & 0xffffff;
  const rgb = [hash >> 16, (hash >> 8) & 255, hash & 255].map((v) => 64 + (v % 160));
  const row = Buffer.from([0].concat(...Array(w).fill(rgb)));
  const ihdr = Buffer.alloc(13);
  ihdr.writeUInt32BE(w, 0);
  ihdr.writeUInt32BE(h, 4);
  ihdr.set([8, 2, 0, 0, 0], 8); // 8-bit RGB
  return Buffer.concat([Buffer.from('89504e470d0a1a0a', 'hex'), chunk('IHDR', ihdr),
    chunk('IDAT', zlib.deflateSync(Buffer.concat(Array(h).fill(row)))), chunk('IEND', Buffer.alloc(0))]);
}

function getFile(path) {
  const ext = path.split('.').pop();
  if (ext === 'png') return ['image/png', png(path)];
  if (ext === 'html' || ext === 'aspx') {
    const name = decodeURIComponent(path.split('/').pop());
    return ['text/html; charset=utf-8', `<html><head><meta charset="utf-8"><title>${name}</title></head><body><h3>${name}</h3><p>示例页面</p></body></html>`];
  }
  if (path.startsWith('/Files/')) return ['application/octet-stream', 'stub file ' + path + '\n'];
  return null;
}

http.createServer((req, res) => {
  const url = new URL(req.url, 'http://' + req.headers.host);
  const host = 'http://' + req.headers.host;
  const send = (status, type, body) => {
    if (!Buffer.isBuffer(body)) body = Buffer.from((typeof body === 'string' ? body : JSON.stringify(body)).split('{HOST}').join(host));
    res.writeHead(status, { 'Content-Type': type, 'Content-Length': Buffer.byteLength(body) });
    res.end(body);
  };
  let raw = '';
  req.on('data', (c) => (raw += c));
  req.on('end', () => {
    const api = url.pathname.match(/^\/api\/(\w+)$/);
    if (req.method === 'POST' && api && routes[api[1]]) {
      return send(200, 'application/json; charset=utf-8', routes[api[1]](raw ? JSON.parse(raw) : {}, req));
    }
    if (req.method === 'GET' && url.pathname === '/ws/geocoder/v1/') return send(200, 'application/json; charset=utf-8', geocode(url.searchParams));
    const f = req.method === 'GET' && getFile(url.pathname);
    if (f) return send(200, f[0], f[1]);
    send(404, 'application/json; charset=utf-8', fail('接口不存在: ' + url.pathname));
  });
}).listen(process.env.PORT || 8080, () => console.log('stub server on ' + (process.env.PORT || 8080)));
